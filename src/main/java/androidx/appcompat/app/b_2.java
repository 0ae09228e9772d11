package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * AlertDialog under its short name, with the Builder whose dialog parameters (a) the caller sets
 * as fields: d the title, f the message, m the dismiss listener. c sets the positive button and
 * a() creates the AlertDialog.
 */
public final class b_2 {

    public static final class a_2 {
        public final AlertParams a = new AlertParams();
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 c(int textId, DialogInterface.OnClickListener listener) {
            a.positiveText = textId;
            a.positiveListener = listener;
            return this;
        }

        public AlertDialog a() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(a.d).setMessage(a.f)
                    .setOnDismissListener(a.m);
            if (a.positiveText != 0) {
                builder.setPositiveButton(a.positiveText, a.positiveListener);
            }
            return builder.create();
        }
    }

    public static final class AlertParams {
        public CharSequence d;
        public CharSequence f;
        public DialogInterface.OnDismissListener m;
        public int positiveText;
        public DialogInterface.OnClickListener positiveListener;
    }
}
