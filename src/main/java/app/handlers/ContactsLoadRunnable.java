/*
 * One Runnable class whose step field picks one of several tasks around loading contacts into the
 * editor. Step 0 waits briefly and posts step 1 to the UI thread to swap the progress layout for
 * the content. It then either launches the READ_CONTACTS request or starts a new thread running
 * step 3. Steps 2 and 3 wait, post a ShowPanelRunnable to the UI thread and call loadContacts on
 * the calling thread.
 */
package app.handlers;

import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;

public final class ContactsLoadRunnable implements Runnable {
  public final int step;
  public final EditContactsPanelActivity activity;

  @Override
  public final void run() {
    switch (this.step) {
        case 0:
            {
                EditContactsPanelActivity activity = this.activity;
                try {
                    // An interrupt is only printed, and the step carries on as if the wait had
                    // finished.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // This is posted before the permission check, so the content is shown whether or
                // not permission is granted.
                activity.runOnUiThread(new ContactsLoadRunnable(activity, 1));
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                    Log.e("TAG", "READ_CONTACTS: Not Granted");
                    activity.contactsPermissionLauncher.launch("android.permission.READ_CONTACTS");
                } else {
                    Log.e("TAG", "READ_CONTACTS: Already Granted");
                    // Loading runs on a new thread through the default branch rather than on the
                    // current thread.
                    new Thread(new ContactsLoadRunnable(activity, 3)).start();
                }
                return;
            }
        // Reached through runOnUiThread, so the visibility changes run on the UI thread.
        case 1:
            {
                EditContactsPanelActivity activity = this.activity;
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.binding.progressLayout.setVisibility(View.GONE);
                return;
            }
        case 2:
            {
                EditContactsPanelActivity activity = this.activity;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The visibility change is queued on the UI thread while loadContacts runs at once
                // here, so the two may happen in either order.
                activity.runOnUiThread(new ShowPanelRunnable(activity, 0));
                activity.loadContacts();
                return;
            }
        // Every step other than 0, 1 or 2 lands here; it differs from step 2 only in the step
        // passed to ShowPanelRunnable.
        default:
            {
                EditContactsPanelActivity activity = this.activity;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.runOnUiThread(new ShowPanelRunnable(activity, 1));
                activity.loadContacts();
                return;
            }
    }
  }

  public ContactsLoadRunnable(EditContactsPanelActivity activity, int step) {
    this.step = step;
    this.activity = activity;
  }
}
