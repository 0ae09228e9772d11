package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import calnodex.sidebar.edge.panel.R;

import views.ViewBinder;

/**
 * View binding of app_item, one icon cell of the overlay's shortcut and WhatsApp grids.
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

    public static AppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.app_item, parent, attachToParent);
        return new AppItemBinding((LinearLayout) view, ViewBinder.findChildViewById(view, R.id.icon),
                ViewBinder.findChildViewById(view, R.id.label));
    }
}
