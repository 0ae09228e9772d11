/*
 * Binds the service-enabled screen: inflate builds the view tree, looks up the OK button and ad
 * template, and hands all three views to the constructor. Callers set getRoot() as content and
 * attach a click listener to okButton.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_service_enable_success, the screen shown when the edge screen comes on.
 */
public final class ActivityServiceEnableSuccessBinding {

    public final LinearLayout root;
    public final Button okButton;
    public final TemplateView templateView;

    /**
     * Stores the views exactly as passed and does no lookup of its own. Any caller building it
     * directly must supply matching views.
     */
    public ActivityServiceEnableSuccessBinding(LinearLayout root, Button okButton, TemplateView templateView) {
        this.root = root;
        this.okButton = okButton;
        this.templateView = templateView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityServiceEnableSuccessBinding inflate(LayoutInflater inflater) {
        // ViewBindings.findChildViewById searches below the root but not the root itself. It
        // returns null when the id is absent.
        View view = inflater.inflate(R.layout.activity_service_enable_success, null, false);
        return new ActivityServiceEnableSuccessBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.okButton), ViewBindings.findChildViewById(view, R.id.templateView));
    }
}
