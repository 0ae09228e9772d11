/*
 * Holds typed references to the map screen's back button, done button, map container and address
 * text. inflate finds them by id after inflating the layout without a parent and passes them to
 * the constructor in parameter order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import calnodex.sidebar.edge.panel.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_map (MapActivity).
 */
public final class ActivityMapBinding {

    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView doneButton;
    public final FrameLayout mapContainer;
    public final TextView addressText;

    public ActivityMapBinding(LinearLayout rootView, ImageView backButton, TextView doneButton, FrameLayout mapContainer, TextView addressText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.mapContainer = mapContainer;
        this.addressText = addressText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMapBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach getRoot() itself.
        View view = inflater.inflate(R.layout.activity_map, null, false);
        // A non-LinearLayout root, or a view of another class under one of these ids, throws
        // ClassCastException. A missing id yields a null field.
        return new ActivityMapBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.backButton),
                ViewBindings.findChildViewById(view, R.id.doneButton),
                ViewBindings.findChildViewById(view, R.id.mapContainer),
                ViewBindings.findChildViewById(view, R.id.addressText));
    }
}
