/*
 * A shared, stateless click handler that dismisses the clicked dialog whichever button was
 * pressed.
 */
package app.handlers;

import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnClickListener {
  public static final DialogCloseListener INSTANCE = new DialogCloseListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
