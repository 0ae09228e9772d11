/*
 * Swaps the contacts editor from its progress layout to its content layout. It changes views, so
 * it must run on the UI thread, which is where ContactsLoadRunnable posts it. Step 0 and every
 * other step value take identical paths.
 */
package app.handlers;

import android.view.View;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;

public final class ShowPanelRunnable implements Runnable {
  public final int step;
  public final EditContactsPanelActivity activity;

  @Override
  public final void run() {
    switch (this.step) {
        case 0:
            {
                EditContactsPanelActivity activity = this.activity;
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.binding.progressLayout.setVisibility(View.GONE);
                return;
            }
        default:
            {
                EditContactsPanelActivity activity = this.activity;
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.binding.progressLayout.setVisibility(View.GONE);
                return;
            }
    }
  }

  public ShowPanelRunnable(EditContactsPanelActivity activity, int step) {
    this.step = step;
    this.activity = activity;
  }
}
