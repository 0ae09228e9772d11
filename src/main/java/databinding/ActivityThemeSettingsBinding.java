/*
 * Binds the theme screen by inflating activity_theme_settings and resolving every child by id in
 * the constructor. The radio group switches between the default and custom choices. The two
 * background layouts, the colour and image options and the blur switch are exposed so callers can
 * show one layout or the other and update the preview frame.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

/**
 * View binding of activity_theme_settings: the background preview, the default or custom choice
 * with the colour and image options, and the blur switch.
 */
public final class ActivityThemeSettingsBinding {

    public final LinearLayout root;
    public final ImageView backButton;
    public final FrameLayout themePreview;
    public final RadioGroup backgroundGroup;
    public final RadioButton radioBtnDefault;
    public final RadioButton radioBtnCustom;
    public final LinearLayout defaultBackgroundLayout;
    public final LinearLayout customBackgroundLayout;
    public final LinearLayout colorOption;
    /**
     * Typed as a plain View because only its background is used to show the chosen colour.
     */
    public final View colorPreview;
    public final TextView imageOption;
    public final SwitchCompat blurOption;
    public final TemplateView templateView;

    /**
     * Each lookup runs once here. findViewById also matches root itself and gives null for an
     * absent id, so a missing id surfaces later as a NullPointerException where that field is
     * used.
     */
    public ActivityThemeSettingsBinding(LinearLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.themePreview = root.findViewById(R.id.themePreview);
        this.backgroundGroup = root.findViewById(R.id.backgroundGroup);
        this.radioBtnDefault = root.findViewById(R.id.radioBtnDefault);
        this.radioBtnCustom = root.findViewById(R.id.radioBtnCustom);
        this.defaultBackgroundLayout = root.findViewById(R.id.defaultBackgroundLayout);
        this.customBackgroundLayout = root.findViewById(R.id.customBackgroundLayout);
        this.colorOption = root.findViewById(R.id.colorOption);
        this.colorPreview = root.findViewById(R.id.colorPreview);
        this.imageOption = root.findViewById(R.id.imageOption);
        this.blurOption = root.findViewById(R.id.blurOption);
        this.templateView = root.findViewById(R.id.templateView);
    }

    public static ActivityThemeSettingsBinding inflate(LayoutInflater inflater) {
        // The cast requires activity_theme_settings to have a LinearLayout root.
        return new ActivityThemeSettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_theme_settings, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
