/*
 * Maps each settings row to the screen it opens: onCreate inflates the binding and gives every row
 * a listener made by opens, while the back button defers to onBackPressed so it acts like the
 * system back key.
 */
package calnodex.sidebar.edge.panel.Activities.Settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;

import databinding.ActivityEdgeMainSettingsBinding;

/**
 * The settings menu: the panels manager and the panel, handle, theme, language and other settings.
 */
public class EdgeMainSettingsActivity extends BaseActivity {

    public ActivityEdgeMainSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEdgeMainSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.edgePanelsItem.setOnClickListener(opens(OverlayPanelsManagerActivity.class));
        binding.panelSettingsItem.setOnClickListener(opens(EdgePanelSettingsActivity.class));
        binding.handleSettingsItem.setOnClickListener(opens(HandleSettingsActivity.class));
        binding.themeItem.setOnClickListener(opens(ThemeSettingsActivity.class));
        binding.languageItem.setOnClickListener(opens(LanguageActivity.class));
        binding.otherSettingsItem.setOnClickListener(opens(OtherSettingsActivity.class));
    }

    /**
     * Returns a new listener for each row that captures the target class and starts it with an
     * explicit intent from this activity on every tap.
     */
    public View.OnClickListener opens(Class<? extends Activity> screen) {
        return v -> startActivity(new Intent(this, screen));
    }
}
