package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Child-view lookup for the hand-written view bindings.
 */
public class ViewBinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
