/*
 * Shared, stateless dialog click listener that dismisses the dialog whichever button was pressed.
 * The single instance is reused through INSTANCE.
 */
package app.settings.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE;

    static {
        INSTANCE = new DismissDialogListener();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
