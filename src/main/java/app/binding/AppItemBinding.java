package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import calnodex.sidebar.edge.panel.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of two app rows with the same views: inflatePanelItem gives app_item (a cell of the
 * overlay's Applications, shortcut and WhatsApp grids), inflate gives list_view_installed_app (a
 * row of the installed apps list).
 */
public final class AppItemBinding {

    public final LinearLayout root;
    public final ShapeableImageView icon;
    public final TextView label;

    public AppItemBinding(LinearLayout root, ShapeableImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AppItemBinding inflatePanelItem(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.app_item, parent, attachToParent));
    }

    public static AppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.list_view_installed_app, parent, attachToParent));
    }

    public static AppItemBinding bind(View view) {
        return new AppItemBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.icon),
                ViewBindings.findChildViewById(view, R.id.label));
    }
}
