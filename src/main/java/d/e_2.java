package d;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup (ViewBindings.findChildViewById) under its short name.
 */
public class e_2 {
    public static <T extends View> T b(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
