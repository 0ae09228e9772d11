/*
 * A single shared, stateless dialog button listener whose only action is to dismiss the dialog
 * that was clicked.
 */
package app.shortcut.listeners;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener instance = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
