/*
 * Binds one cell of the shortcut-apps grid: inflate creates the cell under parent and looks up its
 * icon and name. Adapters then fill appIcon and appName for each row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import calnodex.sidebar.edge.panel.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of item_view_shortcut, one cell of the grid of apps that offer shortcuts.
 */
public final class AppItemBinding {

    public final LinearLayout root;
    public final ShapeableImageView appIcon;
    public final TextView appName;

    public AppItemBinding(LinearLayout root, ShapeableImageView appIcon, TextView appName) {
        this.root = root;
        this.appIcon = appIcon;
        this.appName = appName;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, inflate returns parent instead of the cell, and the
     * LinearLayout cast then applies to parent. Callers that want the cell itself pass false, and
     * parent then only supplies layout params.
     */
    public static AppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_view_shortcut, parent, attachToParent);
        return new AppItemBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.appIcon),
                ViewBindings.findChildViewById(view, R.id.appName));
    }
}
