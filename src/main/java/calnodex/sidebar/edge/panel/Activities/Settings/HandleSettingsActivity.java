package calnodex.sidebar.edge.panel.Activities.Settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.base.BaseActivity;
import app.base.SettingSeekListener;
import app.listeners.PanelActionListener;
import app.listeners.SwitchClickListener;
import app.overlay.EdgeHandleOverlay;
import app.prefs.HandleSettings;
import app.settings.listeners.HandleAdCallback;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import databinding.ActivityHandleSettingsBinding;

/**
 * The edge handle: its side, colour, width, height and position. Each control saves the setting
 * the handle reads, and a running overlay rebuilds its handle.
 */
public class HandleSettingsActivity extends BaseActivity implements ColorPickerDialogListener {
    /**
     * The sides offered, in the order of the side radio buttons, as the handle reads them.
     */
    public static final String[] SIDES = {"Right", "Left"};
    /**
     * Ranges in pixels; the handle's defaults are 18 wide, 250 high, at 0 (the middle of the
     * screen's edge, negative is higher).
     */
    public static final int MIN_WIDTH = 5;
    public static final int MAX_WIDTH = 60;
    public static final int MIN_HEIGHT = 50;
    public static final int MAX_HEIGHT = 800;
    public static final int MIN_POSITION = -1000;
    public static final int MAX_POSITION = 1000;

    public ActivityHandleSettingsBinding binding;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHandleSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The saved values are shown before the listeners are set, so showing them saves nothing.
        (HandleSettings.getHandleShowType(this).equals("Right") ? binding.radioRight : binding.radioLeft).setChecked(true);
        binding.handleColorSwatch.setBackgroundColor(HandleSettings.getHandleColor(this));
        binding.widthSeekBar.setMax(MAX_WIDTH - MIN_WIDTH);
        binding.widthSeekBar.setProgress(prefs.getInt("handle_handle_width", 18) - MIN_WIDTH);
        binding.heightSeekBar.setMax(MAX_HEIGHT - MIN_HEIGHT);
        binding.heightSeekBar.setProgress(prefs.getInt("handle_handle_height", 250) - MIN_HEIGHT);
        binding.positionSeekBar.setMin(MIN_POSITION);
        binding.positionSeekBar.setMax(MAX_POSITION);
        binding.positionSeekBar.setProgress(prefs.getInt("handle_handle_position", 0) - MIN_POSITION);

        binding.backButton.setOnClickListener(new PanelActionListener(this));
        binding.handleColorButton.setOnClickListener(new SwitchClickListener(this));
        binding.sideGroup.setOnCheckedChangeListener((group, checkedId) -> showInterstitialAd(group.indexOfChild(group.findViewById(checkedId))));
        binding.widthSeekBar.setOnSeekBarChangeListener(new SettingSeekListener(this, "handle_handle_width", MIN_WIDTH, () -> { }, this::rebuildHandle));
        binding.heightSeekBar.setOnSeekBarChangeListener(new SettingSeekListener(this, "handle_handle_height", MIN_HEIGHT, () -> { }, this::rebuildHandle));
        // This bar hands its listener the value itself (progress + MIN_POSITION).
        binding.positionSeekBar.setOnSeekBarChangeListener(new SettingSeekListener(this, "handle_handle_position", 0, () -> { }, this::rebuildHandle));
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        loadInterstitialAd("KEY_AD_INTERSTITIAL_HANDLE_SETTINGS_SCREEN", ad -> interstitialAd = ad);
    }

    /**
     * Shows the interstitial, when one is loaded, before the side at position applies.
     */
    public void showInterstitialAd(int position) {
        showInterstitialAd(interstitialAd, new HandleAdCallback(this, position), () -> openItem(position));
    }

    /**
     * Moves the handle to the side at position of SIDES.
     */
    public void openItem(int position) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("handle_show_type", SIDES[position]).apply();
        rebuildHandle();
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("handle_handle_color", color).apply();
        binding.handleColorSwatch.setBackgroundColor(color);
        rebuildHandle();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * The handle reads its settings when it is built (and its panel reads the side), so a running
     * overlay replaces its handle, as the service adds it.
     */
    public void rebuildHandle() {
        EdgeHandleOverlay overlay = OverlayService.overlayWindow;
        if (overlay != null) {
            overlay.windowManager.removeView(overlay.handleView);
            overlay.panel.destroyPanel();
            OverlayService.overlayWindow = new EdgeHandleOverlay(overlay.context);
            OverlayService.overlayWindow.addOrUpdate();
        }
    }
}
