/*
 * A single shared, stateless dialog button listener; clicking any button it handles dismisses the
 * dialog.
 */
package app.shortcut.listeners;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
