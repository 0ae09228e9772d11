/*
 * One class serves two layouts. The five-argument constructor carries a contact cell's views.
 * inflate builds a selected-shortcut row and fills only name, icon and actionIcon. Whoever uses an
 * instance must read only the fields of the layout it came from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import calnodex.sidebar.edge.panel.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of two rows: item_view_overlay_contacts (a contact cell of the overlay, built by
 * OverlayContactsAdapter from its looked-up views) and list_view_selected_shortcut (a row of the
 * selected shortcuts, made by inflate). Each sets the views of its own layout; the others stay
 * null.
 */
public final class ItemViewOverlayContactsBinding {

    public final View rootView;
    public final TextView contactName;
    public final FrameLayout frameLayout;
    public final TextView imageText;
    public final ShapeableImageView lytFrame;
    public final TextView name;
    public final ShapeableImageView icon;
    public final ImageView actionIcon;

    /**
     * Chains to the full constructor with the three shortcut-row fields null.
     */
    public ItemViewOverlayContactsBinding(View rootView, TextView contactName, FrameLayout frameLayout, TextView imageText,
            ShapeableImageView lytFrame) {
        this(rootView, contactName, frameLayout, imageText, lytFrame, null, null, null);
    }

    public ItemViewOverlayContactsBinding(View rootView, TextView contactName, FrameLayout frameLayout, TextView imageText,
            ShapeableImageView lytFrame, TextView name, ShapeableImageView icon, ImageView actionIcon) {
        this.rootView = rootView;
        this.contactName = contactName;
        this.frameLayout = frameLayout;
        this.imageText = imageText;
        this.lytFrame = lytFrame;
        this.name = name;
        this.icon = icon;
        this.actionIcon = actionIcon;
    }

    /**
     * Returns the same view as getRoot().
     */
    public View root() {
        return rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemViewOverlayContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_view_selected_shortcut, parent, attachToParent);
        // The four contact fields are passed as null. Only the shortcut row's children are looked
        // up, below its root.
        return new ItemViewOverlayContactsBinding(view, null, null, null, null, ViewBindings.findChildViewById(view, R.id.name),
                ViewBindings.findChildViewById(view, R.id.icon), ViewBindings.findChildViewById(view, R.id.actionIcon));
    }
}
