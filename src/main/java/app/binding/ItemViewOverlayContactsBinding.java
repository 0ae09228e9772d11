package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import calnodex.sidebar.edge.panel.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of list_view_selected_app, a row of the selected apps list with its action icon.
 */
public final class ItemViewOverlayContactsBinding {

    public final LinearLayout root;
    public final ImageView actionIcon;
    public final ShapeableImageView appIcon;
    public final TextView label;

    public ItemViewOverlayContactsBinding(LinearLayout root, ImageView actionIcon, ShapeableImageView appIcon, TextView label) {
        this.root = root;
        this.actionIcon = actionIcon;
        this.appIcon = appIcon;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemViewOverlayContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_view_selected_app, parent, attachToParent);
        return new ItemViewOverlayContactsBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.actionIcon),
                ViewBindings.findChildViewById(view, R.id.appIcon), ViewBindings.findChildViewById(view, R.id.label));
    }
}
