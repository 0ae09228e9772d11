/*
 * Binds the tools panel settings screen: inflate finds the back button, the tools RecyclerView and
 * the ad template, and hands them with the root to the constructor. Callers attach the reorderable
 * tools adapter to toolsList.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_tools_panel_settings (ToolsPanelSettingsActivity).
 */
public final class ActivityToolsPanelSettingsBinding {

    public final LinearLayout rootView;
    public final ImageView backButton;
    public final RecyclerView toolsList;
    public final TemplateView templateView;

    /**
     * Stores the four views without lookup or null checks.
     */
    public ActivityToolsPanelSettingsBinding(LinearLayout rootView, ImageView backButton,
            RecyclerView toolsList, TemplateView templateView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolsList = toolsList;
        this.templateView = templateView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityToolsPanelSettingsBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_tools_panel_settings, null, false);
        // The ids are searched only below the root. Each one that is not found becomes a null
        // field.
        return new ActivityToolsPanelSettingsBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.backButton),
                ViewBindings.findChildViewById(view, R.id.toolsList),
                ViewBindings.findChildViewById(view, R.id.templateView));
    }
}
