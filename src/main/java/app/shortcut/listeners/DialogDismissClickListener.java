/*
 * A view click listener that dismisses the Dialog passed to its constructor. The variant number is
 * kept in a field but does not change what a click does.
 */
package app.shortcut.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int variant;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every variant simply closes the dialog.
        switch (variant) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
