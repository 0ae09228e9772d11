/*
 * A single shared, stateless dialog button listener whose only effect is to dismiss the clicked
 * dialog.
 */
package app.shortcut.listeners;

import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public static final ExitDialogClickListener instance = new ExitDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
