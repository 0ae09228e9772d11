/*
 * Drives the theme screen through its three background choices and checks that each one reaches
 * the preferences, the screen's preview and the running overlay panel. Images come from a picker
 * started for a result. galleryImage registers a PNG with the content resolver shadow so that the
 * returned URI can be read back. The storage permission stands between the image option and the
 * picker, so the tests grant it on the application shadow or answer onRequestPermissionsResult
 * directly. A change can rebuild the panel, so the tests read OverlayService.overlayWindow.panel
 * again and use await where images arrive later.
 */
package calnodex.sidebar.edge.panel.Activities.Settings;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.await;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.open;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.prefs;
import static app.overlay.OverlayDriver.savePages;
import static app.overlay.OverlayDriver.startService;
import static app.overlay.OverlayDriver.swipe;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.pickColour;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** Theme: the default background, a colour, or an image from storage with blur. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSettingsTest {
    /**
     * The storage permission the image option requests before it opens the picker.
     */
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";

    @After
    public void tearDown() {
        // overlayWindow is static, and clearing it keeps one test's window out of the next.
        OverlayService.overlayWindow = null;
    }

    /** A picture the gallery hands back. */
    private static Uri galleryImage() {
        // The stream supplier returns a new stream over the same PNG bytes on every call, so each
        // read of this URI starts from the beginning.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // A solid 40 by 60 bitmap compressed to PNG at quality 100 gives the screen a real image
        // to decode.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    @Test
    public void aColourThenAnImageWithBlurThenTheDefaultReachThePreviewAndTheOverlay() throws Exception {
        savePages("Applications");
        EdgePanelWindow panel = openPanel();
        ThemeSettingsActivity screen = open(ThemeSettingsActivity.class);
        // Default is checked when no background has been chosen.
        assertTrue(screen.binding.radioBtnDefault.isChecked());

        screen.binding.radioBtnCustom.performClick();
        assertEquals(View.VISIBLE, screen.binding.customBackgroundLayout.getVisibility());
        screen.binding.colorOption.performClick();
        // pickColour presses Select without moving the picker, so the colour saved is the one it
        // opens on, darkBackground.
        pickColour(screen);
        int colour = ContextCompat.getColor(app(), R.color.darkBackground);
        assertFalse(prefs().getBoolean("BACKGROUND_DEFAULT", true));
        assertEquals(colour, prefs().getInt("BACKGROUND_COLOR", 0));
        assertEquals(colour, ((ColorDrawable) screen.previewLayout.findViewById(R.id.parentLyt).getBackground()).getColor());
        // Read again because the colour change rebuilt the overlay's panel.
        panel = OverlayService.overlayWindow.panel;
        panel.showPanel();
        idle();
        assertEquals(colour, ((ColorDrawable) panel.panelView.getBackground()).getColor());

        // Granted up front so the image option goes straight to the picker instead of asking.
        shadowOf(app()).grantPermissions(READ);
        screen.binding.imageOption.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri image = galleryImage();
        // Returns the picker's intent with RESULT_OK and the registered URI as its data.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        idle();
        assertEquals(image.toString(), prefs().getString("BACKGROUND_IMAGE", null));
        // With an image chosen, BACKGROUND_DEFAULT reads true and the image URI is stored
        // alongside it.
        assertTrue(prefs().getBoolean("BACKGROUND_DEFAULT", false));
        assertEquals(View.VISIBLE, screen.backgroundImage().getVisibility());
        assertNotNull(screen.backgroundImage().getDrawable());

        assertFalse(screen.binding.blurOption.isChecked());
        screen.binding.blurOption.performClick();
        idle();
        // Turning blur on stores the screen's BLUR_ON radius.
        assertEquals(ThemeSettingsActivity.BLUR_ON, prefs().getInt("BACKGROUND_IMAGE_BLUR_RADIUS", 1));

        // Blur off again: Default turns it on, which redraws the panel that Default then rebuilds.
        screen.binding.blurOption.performClick();
        idle();
        screen.binding.radioBtnDefault.performClick();
        panel = OverlayService.overlayWindow.panel;
        panel.showPanel();
        ImageView blurred = panel.panelView.findViewById(R.id.backgroundImageBlur);
        await(() -> blurred.getVisibility() == View.VISIBLE && blurred.getDrawable() != null);
        assertTrue(prefs().getBoolean("BACKGROUND_DEFAULT", false));
        assertNull(prefs().getString("BACKGROUND_IMAGE", null));
        assertEquals(View.VISIBLE, screen.binding.defaultBackgroundLayout.getVisibility());
        assertEquals(View.GONE, screen.backgroundImage().getVisibility());
        // The default background leaves the panel on its light theme.
        assertTrue(OverlayService.overlayWindow.panel.lightTheme);
        // Blur changed with no picture: the panel shows the blur made for it.
        blurred.setImageDrawable(null);
        // The drawable was cleared, so the next non-null drawable can only come from this blur
        // change.
        screen.binding.blurOption.performClick();
        await(() -> blurred.getDrawable() != null);
        // With no picture stored, the blur shown is a bitmap made for the panel.
        assertTrue(blurred.getDrawable() instanceof BitmapDrawable);

        screen.binding.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    /** The screens the theme screen has started since the last call: the picker's action, or null. */
    private static String picker(ThemeSettingsActivity screen) {
        // Drains every intent started for a result, so the next call sees only newer ones, and
        // reports ACTION_PICK if any of them was the picker.
        String picker = null;
        for (ShadowActivity.IntentForResult started; (started = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_PICK.equals(started.intent.getAction())) {
                picker = Intent.ACTION_PICK;
            }
        }
        return picker;
    }

    @Test
    public void theImageWaitsForTheStoragePermission() throws Exception {
        savePages("Applications");
        ThemeSettingsActivity screen = open(ThemeSettingsActivity.class);
        screen.binding.radioBtnCustom.performClick();
        screen.binding.imageOption.performClick();
        // Without the permission, the image option requests READ and starts no picker.
        assertArrayEquals(new String[]{READ}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertNull(picker(screen));

        // Request code 100 with a denied result (-1) gives the storage_denied toast and still
        // starts no picker.
        screen.onRequestPermissionsResult(100, new String[]{READ}, new int[]{-1});
        assertEquals(app().getString(R.string.storage_denied), ShadowToast.getTextOfLatestToast());
        assertNull(picker(screen));

        shadowOf(app()).grantPermissions(READ);
        // Granted both on the shadow and in the callback (0), so the picker now starts.
        screen.onRequestPermissionsResult(100, new String[]{READ}, new int[]{0});
        assertEquals(Intent.ACTION_PICK, picker(screen));

        // Picked with the edge screen off: saved all the same.
        screen.binding.imageOption.performClick();
        // The pick is answered while no overlay is running, and the image URI is still saved.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(galleryImage()));
        idle();
        assertNotNull(prefs().getString("BACKGROUND_IMAGE", null));

        // Picked while the overlay runs but its panel was never shown: the first open shows it.
        startService();
        // The overlay is now running, but its panel has not been shown yet.
        screen.binding.imageOption.performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(galleryImage()));
        idle();
        // The swipe on the handle opens the panel for the first time, and its background image
        // loads later, hence the await.
        swipe(OverlayService.overlayWindow.handleView, 20, 100, -150);
        ImageView shown = OverlayService.overlayWindow.panel.panelView.findViewById(R.id.backgroundImage);
        await(() -> shown.getVisibility() == View.VISIBLE && shown.getDrawable() != null);
    }
}
