/*
 * Holds typed references to the settings menu's views. inflate builds the tree with no parent,
 * finds the back button, six menu entries and the ad template by id, and passes them to the
 * constructor in its parameter order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_edge_main_settings, the settings menu.
 */
public final class ActivityEdgeMainSettingsBinding {

    /**
     * This root field is named root rather than rootView; getRoot() returns it.
     */
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView edgePanelsItem;
    public final TextView panelSettingsItem;
    public final TextView handleSettingsItem;
    public final TextView themeItem;
    public final TextView languageItem;
    public final TextView otherSettingsItem;
    public final TemplateView templateView;

    /**
     * Six TextView parameters sit side by side, so swapping two of them compiles and runs but
     * wires a menu entry to the wrong view.
     */
    public ActivityEdgeMainSettingsBinding(LinearLayout root, ImageView backButton, TextView edgePanelsItem,
                                           TextView panelSettingsItem, TextView handleSettingsItem, TextView themeItem,
                                           TextView languageItem, TextView otherSettingsItem, TemplateView templateView) {
        this.root = root;
        this.backButton = backButton;
        this.edgePanelsItem = edgePanelsItem;
        this.panelSettingsItem = panelSettingsItem;
        this.handleSettingsItem = handleSettingsItem;
        this.themeItem = themeItem;
        this.languageItem = languageItem;
        this.otherSettingsItem = otherSettingsItem;
        this.templateView = templateView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityEdgeMainSettingsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller has to attach getRoot() itself, for example through
        // setContentView.
        View view = inflater.inflate(R.layout.activity_edge_main_settings, null, false);
        // findChildViewById returns null for an id the layout lacks, and that null lands in the
        // matching field.
        return new ActivityEdgeMainSettingsBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.backButton), ViewBindings.findChildViewById(view, R.id.edgePanelsItem),
                ViewBindings.findChildViewById(view, R.id.panelSettingsItem), ViewBindings.findChildViewById(view, R.id.handleSettingsItem),
                ViewBindings.findChildViewById(view, R.id.themeItem), ViewBindings.findChildViewById(view, R.id.languageItem),
                ViewBindings.findChildViewById(view, R.id.otherSettingsItem), ViewBindings.findChildViewById(view, R.id.templateView));
    }
}
