/*
 * Dismisses the given dialog on click; the type code reaches onClick's switch, but cases 0, 1 and
 * every other value all call dismiss, so it never changes the outcome.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Accepts any int; it only selects among identical branches.
     */
    public final int type;

   public DismissDialogListener(Dialog dialog, int type) {
       this.type = type;
       this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
