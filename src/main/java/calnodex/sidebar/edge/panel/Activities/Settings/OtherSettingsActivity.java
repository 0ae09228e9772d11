package calnodex.sidebar.edge.panel.Activities.Settings;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import app.base.BaseActivity;
import app.listeners.PanelActionListener;
import app.overlay.EdgeHandleOverlay;
import app.prefs.GeneralSettings;
import app.settings.listeners.OtherSettingsCheckListener;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;
import databinding.ActivityOtherSettingsBinding;

/**
 * Full screen panel, double tap on the handle to open the panel, and double tap on the panel to
 * lock the screen (which needs the app's device admin).
 */
public class OtherSettingsActivity extends BaseActivity {
    public ActivityOtherSettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtherSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new PanelActionListener(this));
    }

    /**
     * Shows the saved states each time the screen comes back: the lock is saved only once the
     * device admin is active, so after the admin screen its switch may have to go back off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are taken off while the saved states are shown, so showing them saves nothing
        // and asks for nothing.
        binding.fullScreenSwitch.setOnCheckedChangeListener(null);
        binding.doubleTapSwitch.setOnCheckedChangeListener(null);
        binding.doubleTapLockSwitch.setOnCheckedChangeListener(null);
        binding.fullScreenSwitch.setChecked(GeneralSettings.isFullscreen(this));
        binding.doubleTapSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("DOUBLE_TAP", false));
        binding.doubleTapLockSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("DOUBLE_TAP_LOCK", false));
        OtherSettingsCheckListener fullScreenListener = new OtherSettingsCheckListener(this, 0);
        binding.fullScreenSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            fullScreenListener.onCheckedChanged(button, isChecked);
            showStatusBar(isChecked);
        });
        binding.doubleTapSwitch.setOnCheckedChangeListener((button, isChecked) -> GeneralSettings.setDoubleTap(isChecked, this));
        binding.doubleTapLockSwitch.setOnCheckedChangeListener(new OtherSettingsCheckListener(this, 1));
    }

    /**
     * A panel hides the status bar from when it is built while full screen is on, and showing it
     * only hides the bar again, so a running overlay's panel shows the bar once full screen is off.
     */
    public void showStatusBar(boolean fullScreen) {
        EdgeHandleOverlay overlay = OverlayService.overlayWindow;
        if (!fullScreen && overlay != null && overlay.panel != null) {
            overlay.panel.panelView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
