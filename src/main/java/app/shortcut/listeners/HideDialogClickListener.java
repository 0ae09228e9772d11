/*
 * A single shared, stateless dialog button listener whose only effect is to dismiss the clicked
 * dialog.
 */
package app.shortcut.listeners;

import android.content.DialogInterface;

public final class HideDialogClickListener implements DialogInterface.OnClickListener {
    public static final HideDialogClickListener instance = new HideDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
