/*
 * Loads saved panel settings into the controls, draws the preview once, then attaches listeners.
 * The switches and colour picker save, redraw the preview through updatePreview and call
 * rebuildOverlayPanel; the seek bars get those last two steps as callbacks. A column choice goes
 * first through showInterstitialAd, which carries the position on to openItem.
 */
package calnodex.sidebar.edge.panel.Activities.Settings;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.base.BaseActivity;
import app.base.SettingSeekListener;
import app.listeners.PanelActionListener;
import app.listeners.SwitchClickListener;
import app.prefs.PanelSettings;
import app.settings.listeners.EdgePanelAdCallback;
import app.settings.listeners.SettingsRadioListener;
import calnodex.sidebar.edge.panel.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import databinding.ActivityEdgePanelSettingsBinding;

/**
 * The panel's look: colour, width, transparency, icon shape, labels, columns and corners. Each
 * control saves the setting the overlay reads, the preview follows, and a running overlay rebuilds
 * its panel.
 */
public class EdgePanelSettingsActivity extends BaseActivity implements ColorPickerDialogListener {
    /**
     * The column counts offered, in the order of the column radio buttons.
     */
    public static final int[] COLUMN_SIZES = {2, 3, 4};
    /**
     * Panel width range in dp; the overlay's default is 140.
     */
    public static final int MIN_WIDTH = 100;
    /**
     * With MIN_WIDTH it sets the width seek bar span: max is 260 - 100 = 160, one step per dp.
     */
    public static final int MAX_WIDTH = 260;

    public ActivityEdgePanelSettingsBinding binding;
    public InterstitialAd interstitialAd;
    /**
     * Read from the saved icon shape at creation; updatePreview takes the icon shape from this
     * field, not from the preferences, so the preview shape changes only when this field does.
     */
    public boolean circleIcons;
    public View previewView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEdgePanelSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        previewView = binding.previewView;
        circleIcons = PanelSettings.isPanelIconShape(this);

        // The saved values are shown before the listeners are set, so showing them saves nothing.
        binding.widthSeekBar.setMax(MAX_WIDTH - MIN_WIDTH);
        // Progress is stored offset by MIN_WIDTH: a saved width of 140 dp gives progress 40;
        // SeekBar clamps any value outside 0 to 160.
        binding.widthSeekBar.setProgress(PanelSettings.getPanelWidth(this) - MIN_WIDTH);
        // 255 matches the alpha range updatePreview passes to GradientDrawable.setAlpha, where 255
        // is opaque.
        binding.transparencySeekBar.setMax(255);
        binding.transparencySeekBar.setProgress(PanelSettings.getPanelBgTransparency(this));
        (circleIcons ? binding.radioBtnICircle : binding.radioBtnISquare).setChecked(true);
        binding.labelSwitch.setChecked(PanelSettings.isPanelLabelStatus(this));
        int columnSize = PanelSettings.getPanelColumnSize(this);
        for (int i = 0; i < COLUMN_SIZES.length; i++) {
            // Radio child i stands for COLUMN_SIZES[i], so a saved 3 checks the second button; a
            // count not in the array leaves none checked.
            if (COLUMN_SIZES[i] == columnSize) {
                ((RadioButton) binding.columnsGroup.getChildAt(i)).setChecked(true);
            }
        }
        // The default true here must match the one updatePreview uses, so the switch and the
        // preview agree before the key is ever saved.
        binding.roundedSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("panel_rounded", true));
        updatePreview(previewView);

        binding.backButton.setOnClickListener(new PanelActionListener(this));
        binding.panelColorButton.setOnClickListener(new SwitchClickListener(this));
        binding.iconShapeGroup.setOnCheckedChangeListener(new SettingsRadioListener(this));
        // Each seek bar listener gets its key, the same offset used when its progress was set
        // above, the preview redraw and the overlay rebuild.
        binding.widthSeekBar.setOnSeekBarChangeListener(new SettingSeekListener(this, "panel_width", MIN_WIDTH, () -> updatePreview(previewView), this::rebuildOverlayPanel));
        binding.transparencySeekBar.setOnSeekBarChangeListener(new SettingSeekListener(this, "panel_bg_transparency", 0, () -> updatePreview(previewView), this::rebuildOverlayPanel));
        binding.labelSwitch.setOnCheckedChangeListener((button, isChecked) -> saveBoolean("panel_label_status", isChecked));
        binding.columnsGroup.setOnCheckedChangeListener((group, checkedId) -> showInterstitialAd(group.indexOfChild(group.findViewById(checkedId))));
        binding.roundedSwitch.setOnCheckedChangeListener((button, isChecked) -> saveBoolean("panel_rounded", isChecked));
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        loadInterstitialAd("KEY_AD_INTERSTITIAL_PANEL_SETTINGS_SCREEN", ad -> interstitialAd = ad);
    }

    /**
     * Shows the interstitial, when one is loaded, before the column choice at position applies.
     */
    public void showInterstitialAd(int position) {
        showInterstitialAd(interstitialAd, new EdgePanelAdCallback(this, position), () -> openItem(position));
    }

    /**
     * Applies the column count at position of COLUMN_SIZES.
     */
    public void openItem(int position) {
        // Example: position 2 saves 4 columns; the overlay is rebuilt after the save so it picks
        // up the new count.
        PanelSettings.setPanelColumnSize(COLUMN_SIZES[position], this);
        rebuildOverlayPanel();
    }

    /**
     * Used by the label and corner switches; the value is written with apply before updatePreview,
     * which reads panel_rounded back, and apply updates the in-memory values at once.
     */
    public void saveBoolean(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, value).apply();
        updatePreview(previewView);
        rebuildOverlayPanel();
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // dialogId is ignored, so a colour from any picker dialog becomes the panel colour.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("panel_color", color).apply();
        updatePreview(previewView);
        rebuildOverlayPanel();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * Draws the saved look: the panel's colour, transparency, width and corners, and the icon
     * shape.
     */
    public void updatePreview(View preview) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // density converts the dp corner sizes to pixels: at density 2.0 the 16 dp panel corner is
        // 32 px and the 4 dp icon corner 8 px.
        float density = getResources().getDisplayMetrics().density;
        int color = PanelSettings.getPanelColor(this);
        binding.panelColorSwatch.setBackgroundColor(color);

        GradientDrawable panel = new GradientDrawable();
        panel.setColor(color);
        panel.setAlpha(PanelSettings.getPanelBgTransparency(this));
        panel.setCornerRadius(prefs.getBoolean("panel_rounded", true) ? 16 * density : 0);
        View previewPanel = preview.findViewById(R.id.previewPanel);
        previewPanel.setBackground(panel);
        ViewGroup.LayoutParams params = previewPanel.getLayoutParams();
        // Width is converted from dp to pixels; 140 dp at density 3.0 gives 420 px.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PanelSettings.getPanelWidth(this), getResources().getDisplayMetrics());
        previewPanel.setLayoutParams(params);

        GradientDrawable icon = new GradientDrawable();
        icon.setColor(ContextCompat.getColor(this, R.color.gnt_gray));
        icon.setShape(circleIcons ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        // GradientDrawable applies the corner radius only to RECTANGLE, so circle icons stay oval.
        icon.setCornerRadius(4 * density);
        preview.findViewById(R.id.previewIcon).setBackground(icon);
    }

}
