/*
 * Binds the other-settings screen by inflating activity_other_settings and looking up each child
 * view once by id in the constructor. Callers use getRoot() as the content view and read the
 * public fields to wire the switches, the back button and the ad template.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

/**
 * View binding of activity_other_settings: the full screen, double tap and double tap lock
 * switches.
 */
public final class ActivityOtherSettingsBinding {

    public final LinearLayout root;
    public final ImageView backButton;
    public final SwitchCompat fullScreenSwitch;
    public final SwitchCompat doubleTapSwitch;
    public final SwitchCompat doubleTapLockSwitch;
    public final TemplateView templateView;

    /**
     * Each findViewById call searches the whole tree under root, the root included, and returns
     * null when the id is absent. So every field is set and fixed at construction.
     */
    public ActivityOtherSettingsBinding(LinearLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.fullScreenSwitch = root.findViewById(R.id.fullScreenSwitch);
        this.doubleTapSwitch = root.findViewById(R.id.doubleTapSwitch);
        this.doubleTapLockSwitch = root.findViewById(R.id.doubleTapLockSwitch);
        this.templateView = root.findViewById(R.id.templateView);
    }

    public static ActivityOtherSettingsBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller decides where the
        // root goes. The cast throws ClassCastException if the layout's root is not a
        // LinearLayout.
        return new ActivityOtherSettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_other_settings, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
