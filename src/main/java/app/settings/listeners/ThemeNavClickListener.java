/*
 * Click listener for the theme settings screen whose mode picks the action: 0 opens the color
 * picker, and any other value behaves like the back button.
 */
package app.settings.listeners;

import android.view.View;

import calnodex.sidebar.edge.panel.Activities.Settings.ThemeSettingsActivity;

public final class ThemeNavClickListener implements View.OnClickListener {
    // 0: color option, otherwise: back navigation
    public final int mode;
    public final ThemeSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            this.activity.onBackPressed();
        } else {
            this.activity.showColorPicker();
        }
    }

    /**
     * The mode is taken as given, so callers pass 0 for the color option and a nonzero value for
     * navigation.
     */
    public ThemeNavClickListener(ThemeSettingsActivity themeSettingsActivity, int mode) {
        this.mode = mode;
        this.activity = themeSettingsActivity;
    }
}
