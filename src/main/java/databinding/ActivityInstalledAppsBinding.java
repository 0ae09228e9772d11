/*
 * Holds typed references to the installed-apps screen's views. inflate builds the tree without a
 * parent, finds each child by id and passes the views to the constructor in parameter order; the
 * caller attaches getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_installed_apps (InstalledAppsActivity).
 */
public final class ActivityInstalledAppsBinding {

    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView doneButton;
    public final RecyclerView selectedList;
    public final RecyclerView installedList;
    public final TemplateView templateView;

    /**
     * selectedList and installedList are adjacent RecyclerView parameters, so swapping them
     * compiles but binds each list to the other's view.
     */
    public ActivityInstalledAppsBinding(LinearLayout rootView, ImageView backButton, TextView doneButton,
            RecyclerView selectedList, RecyclerView installedList, TemplateView templateView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.selectedList = selectedList;
        this.installedList = installedList;
        this.templateView = templateView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityInstalledAppsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, nothing is attached yet.
        View view = inflater.inflate(R.layout.activity_installed_apps, null, false);
        // A non-LinearLayout root throws ClassCastException. A missing id gives a null field.
        return new ActivityInstalledAppsBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.backButton),
                ViewBindings.findChildViewById(view, R.id.doneButton),
                ViewBindings.findChildViewById(view, R.id.selectedList),
                ViewBindings.findChildViewById(view, R.id.installedList),
                ViewBindings.findChildViewById(view, R.id.templateView));
    }
}
