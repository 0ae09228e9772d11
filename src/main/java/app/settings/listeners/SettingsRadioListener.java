/*
 * Radio group listener shared by two settings screens. On the edge panel screen, it stores whether
 * panel icons are circular, redraws the preview, and has the overlay rebuild its pages through a
 * background thread that posts the work to the main looper. On the theme screen, picking the
 * default background resets the stored background to the dark default color with no image, and
 * updates the on-screen preview to match.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import app.prefs.BackgroundSettings;
import androidx.core.content.ContextCompat;
import calnodex.sidebar.edge.panel.Activities.Settings.EdgePanelSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.ThemeSettingsActivity;
import calnodex.sidebar.edge.panel.R;

public final class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
    // 0: edge panel icon shape, otherwise: theme background choice
    public final int mode;
    public final Object target;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int currentMode = this.mode;
        // Stays false unless the circle button is the checked one, so every other button in the
        // group stores false.
        boolean isCircle = false;
        if (currentMode != 0) {
            ThemeSettingsActivity themeSettingsActivity = (ThemeSettingsActivity) this.target;
            // Only the default button is handled here; checking any other button in the theme
            // group does nothing in this listener.
            if (radioGroup.getCheckedRadioButtonId() == R.id.radioBtnDefault) {
                BackgroundSettings.setBackgroundDefault(true, themeSettingsActivity);
                // A null image clears any custom background, leaving the stored state as default
                // mode, no image and the dark color.
                BackgroundSettings.setBackgroundImage(null, themeSettingsActivity);
                themeSettingsActivity.binding.defaultBackgroundLayout.setVisibility(View.VISIBLE);
                themeSettingsActivity.backgroundColor = ContextCompat.getColor(themeSettingsActivity, R.color.darkBackground);
                BackgroundSettings.setBackgroundColor(themeSettingsActivity.backgroundColor, themeSettingsActivity);
                themeSettingsActivity.binding.customBackgroundLayout.setVisibility(View.GONE);
                ViewGroup previewLayout = themeSettingsActivity.previewLayout;
                // The preview layout may be null; the stored settings are updated either way.
                if (previewLayout != null) {
                    // The preview switches to the blur image view with the stock blur drawable and
                    // the blur option checked. It then gets the default color and is redrawn with
                    // the current image alpha.
                    previewLayout.findViewById(R.id.backgroundImageBlur).setVisibility(View.VISIBLE);
                    themeSettingsActivity.previewLayout.findViewById(R.id.backgroundImage).setVisibility(View.GONE);
                    ImageView imageView = themeSettingsActivity.previewLayout.findViewById(R.id.backgroundImageBlur);
                    themeSettingsActivity.binding.blurOption.setChecked(true);
                    imageView.setImageDrawable(ContextCompat.getDrawable(themeSettingsActivity, R.drawable.ic_background_blur));
                    themeSettingsActivity.previewLayout.findViewById(R.id.parentLyt).setBackgroundColor(themeSettingsActivity.backgroundColor);
                    themeSettingsActivity.updatePreview(themeSettingsActivity.previewLayout, themeSettingsActivity.backgroundColor, themeSettingsActivity.imageAlpha);
                }
            }
        } else {
            EdgePanelSettingsActivity edgePanelSettingsActivity = (EdgePanelSettingsActivity) this.target;
            if (radioGroup.getCheckedRadioButtonId() == R.id.radioBtnICircle) {
                isCircle = true;
            }
            // The activity field and the stored preference are set to the same value.
            edgePanelSettingsActivity.circleIcons = isCircle;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(edgePanelSettingsActivity).edit();
            editor.putBoolean("panel_icon_shape", edgePanelSettingsActivity.circleIcons);
            editor.apply();
            edgePanelSettingsActivity.updatePreview(edgePanelSettingsActivity.previewView);
            // The thread only posts OverlayRefreshTask to the main looper, where the overlay's
            // pages are rebuilt.
            new Thread(MainThreadPoster.INSTANCE).start();
        }
    }

    public SettingsRadioListener(EdgePanelSettingsActivity edgePanelSettingsActivity) {
        this.mode = 0;
        this.target = edgePanelSettingsActivity;
    }

    public SettingsRadioListener(ThemeSettingsActivity themeSettingsActivity) {
        this.mode = 1;
        this.target = themeSettingsActivity;
    }
}
