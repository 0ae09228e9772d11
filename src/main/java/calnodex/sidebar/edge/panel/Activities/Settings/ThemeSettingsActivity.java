/*
 * Shows and saves the background of the overlay's panel: the default look, a colour from a picker
 * with an alpha slider, or an image picked from the gallery after a storage permission check, plus
 * an on/off blur. onCreate reads the saved colour, blur radius and transparency into fields,
 * paints the preview from them, and only then attaches the listeners. Each later choice saves its
 * preference, updates the preview, and then either rebuilds the running overlay's panel or redraws
 * its background.
 */
package calnodex.sidebar.edge.panel.Activities.Settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import app.base.BaseActivity;
import app.overlay.EdgeHandleOverlay;
import app.prefs.BackgroundSettings;
import app.settings.listeners.SettingsRadioListener;
import app.settings.listeners.StoragePermissionClickListener;
import app.settings.listeners.ThemeImageLoader;
import app.settings.listeners.ThemeNavClickListener;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;
import databinding.ActivityThemeSettingsBinding;

/**
 * The panel's background: the default (blurred) one, a colour, or an image picked from storage,
 * and whether it is blurred. The preview shows the choice.
 */
public class ThemeSettingsActivity extends BaseActivity implements ColorPickerDialogListener {
    /**
     * Blur radius saved with the blur switch on; off saves the overlay's default of 1.
     */
    public static final int BLUR_ON = 25;
    public static final int BLUR_OFF = 1;

    public final String logTag = "ThemeSettings";
    public ActivityThemeSettingsBinding binding;
    public ViewGroup previewLayout;
    public int backgroundColor;
    public int blurRadius;
    /**
     * Transparency from 0 to 255, used both for the preview panel's background and for the preview
     * image.
     */
    public int imageAlpha;
    public ActivityResultLauncher<Intent> imagePickerLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemeSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        previewLayout = binding.themePreview;
        backgroundColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("BACKGROUND_COLOR", ContextCompat.getColor(this, R.color.darkBackground));
        blurRadius = BackgroundSettings.getBackgroundImageBlurRadius(this);
        imageAlpha = BackgroundSettings.getBackgroundTransparency(this);
        // Registered here in onCreate, because androidx requires result launchers to be registered
        // before the activity starts; openImagePicker launches it.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled pick, or a result with no Uri, changes nothing.
            if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                // The overlay shows an image only with the default (non-colour) background.
                BackgroundSettings.setBackgroundDefault(true, this);
                new ThemeImageLoader(this, result.getData().getData(), backgroundImage(), backgroundImageBlur(), 0).run();
            }
        });

        // The saved values are shown before the listeners are set, so showing them saves nothing.
        String image = BackgroundSettings.getBackgroundImage(this);
        // A saved image overrides the default flag; for example, flag true with an image saved
        // still checks Custom.
        boolean isDefault = BackgroundSettings.isBackgroundDefault(this) && image == null;
        (isDefault ? binding.radioBtnDefault : binding.radioBtnCustom).setChecked(true);
        showOptions(isDefault);
        // Any saved radius above 1 shows the switch on, so 25 is on and 1 is off.
        binding.blurOption.setChecked(blurRadius > BLUR_OFF);
        binding.colorPreview.setBackgroundColor(backgroundColor);
        updatePreview(previewLayout, backgroundColor, imageAlpha);
        if (isDefault) {
            // In default mode the preview shows the bundled blurred drawable; in custom mode the
            // blur layer is hidden and any saved image is shown at the saved transparency.
            backgroundImageBlur().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_background_blur));
        } else {
            backgroundImageBlur().setVisibility(View.GONE);
            if (image != null) {
                backgroundImage().setVisibility(View.VISIBLE);
                backgroundImage().setImageAlpha(imageAlpha);
                backgroundImage().setImageURI(Uri.parse(image));
            }
        }

        // The back button and the colour preview share one listener class, told apart by the
        // second argument.
        binding.backButton.setOnClickListener(new ThemeNavClickListener(this, 1));
        binding.backgroundGroup.setOnCheckedChangeListener(new SettingsRadioListener(this));
        // Clicking Default rebuilds the overlay's panel; setBlur relies on this click running
        // after its own work.
        binding.radioBtnDefault.setOnClickListener(view -> rebuildOverlayPanel());
        binding.radioBtnCustom.setOnClickListener(view -> showOptions(false));
        // The colour and image options share one listener class, told apart by the second
        // argument.
        binding.colorOption.setOnClickListener(new StoragePermissionClickListener(this, 0));
        binding.colorPreview.setOnClickListener(new ThemeNavClickListener(this, 0));
        binding.imageOption.setOnClickListener(new StoragePermissionClickListener(this, 1));
        binding.blurOption.setOnCheckedChangeListener((button, isChecked) -> setBlur(isChecked));
    }

    /**
     * Looked up in the preview on every call instead of being cached.
     */
    public ImageView backgroundImage() {
        return previewLayout.findViewById(R.id.backgroundImage);
    }

    public ImageView backgroundImageBlur() {
        return previewLayout.findViewById(R.id.backgroundImageBlur);
    }

    public void showOptions(boolean isDefault) {
        binding.defaultBackgroundLayout.setVisibility(isDefault ? View.VISIBLE : View.GONE);
        binding.customBackgroundLayout.setVisibility(isDefault ? View.GONE : View.VISIBLE);
    }

    /**
     * Paints the preview panel in color at alpha (0-255).
     */
    public void updatePreview(ViewGroup preview, int color, int alpha) {
        View panel = preview.findViewById(R.id.parentLyt);
        panel.setBackgroundColor(color);
        // The alpha goes on the drawable set by the line above, so alpha 128 draws the colour at
        // about half opacity.
        panel.getBackground().setAlpha(alpha);
    }

    public void showColorPicker() {
        // Opens at the current colour; because this activity is the dialog's listener, the choice
        // arrives in onColorSelected, and with the alpha slider the colour can carry its own
        // alpha.
        ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                .setAllowPresets(true)
                .setDialogId(0)
                .setColor(backgroundColor)
                .setShowAlphaSlider(true)
                .show(this);
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        backgroundColor = color;
        BackgroundSettings.setBackgroundColor(color, this);
        // Clearing the default flag makes the overlay use this colour rather than an image.
        BackgroundSettings.setBackgroundDefault(false, this);
        binding.colorPreview.setBackgroundColor(color);
        // The image layers are hidden so that the chosen colour shows in the preview.
        backgroundImage().setVisibility(View.GONE);
        backgroundImageBlur().setVisibility(View.GONE);
        updatePreview(previewLayout, backgroundColor, imageAlpha);
        rebuildOverlayPanel();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    public void openImagePicker() {
        // The picked image comes back to the launcher registered in onCreate.
        imagePickerLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the superclass call above.
        if (requestCode != 100) {
            return;
        }
        // An empty result, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        } else {
            Toast.makeText(this, R.string.storage_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the blur radius; a picked image is blurred again with it, which also refreshes the
     * overlay's background.
     */
    public void setBlur(boolean isChecked) {
        blurRadius = isChecked ? BLUR_ON : BLUR_OFF;
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("BACKGROUND_IMAGE_BLUR_RADIUS", blurRadius).apply();
        String image = BackgroundSettings.getBackgroundImage(this);
        // With an image saved, reloading it applies the new radius and also redraws the overlay.
        if (image != null) {
            new ThemeImageLoader(this, Uri.parse(image), backgroundImage(), backgroundImageBlur(), 0).run();
            return;
        }
        // Posted, so that when Default's own click rebuilds the panel after this, the new panel
        // is the one refreshed and not the removed one.
        previewLayout.post(this::refreshOverlayBackground);
    }

    /**
     * Redraws the running overlay panel's background; with the edge screen off there is none.
     */
    public void refreshOverlayBackground() {
        // This is null while the overlay service is not running, and the panel is null until one
        // has been built.
        EdgeHandleOverlay overlay = OverlayService.overlayWindow;
        if (overlay != null && overlay.panel != null) {
            overlay.panel.refreshBackground();
        }
    }
}
