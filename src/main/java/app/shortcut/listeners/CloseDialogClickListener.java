/*
 * A single shared, stateless dialog button listener; any button it handles just closes its dialog.
 */
package app.shortcut.listeners;

import android.content.DialogInterface;

public final class CloseDialogClickListener implements DialogInterface.OnClickListener {
    public static final CloseDialogClickListener instance = new CloseDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
