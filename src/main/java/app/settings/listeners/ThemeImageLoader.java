/*
 * Applies a picked image as the theme background. Mode 0 only hands a mode 1 copy of itself to the
 * main looper, so the work can be started off the main thread. Mode 1 stores the image URI, swaps
 * which of the two image views is visible, loads and rescales the bitmap, and shows a blurred
 * version using the activity's blur radius. The overlay background is refreshed at the end whether
 * or not the image could be loaded.
 */
package app.settings.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.blur.BlurLoader;
import app.blur.BlurOptions;
import app.prefs.BackgroundSettings;
import calnodex.sidebar.edge.panel.Activities.Settings.ThemeSettingsActivity;
import calnodex.sidebar.edge.panel.R;

public final class ThemeImageLoader implements Runnable {
    // 0: post the work to the main thread, otherwise: apply the picked image
    public final int mode;
    public final ThemeSettingsActivity activity;
    public final Uri uri;
    public final ImageView imageView;
    public final ImageView hiddenImageView;

    @Override
    public final void run() {
        if (this.mode != 0) {
            ThemeSettingsActivity themeSettingsActivity = this.activity;
            Uri imageUri = this.uri;
            ImageView shownView = this.imageView;
            ImageView hiddenView = this.hiddenImageView;
            // The URI is stored in string form before decoding, so a failed decode still leaves it
            // saved.
            BackgroundSettings.setBackgroundImage(String.valueOf(imageUri), themeSettingsActivity);
            shownView.setVisibility(View.VISIBLE);
            hiddenView.setVisibility(View.GONE);
            shownView.setImageAlpha(themeSettingsActivity.imageAlpha);
            // A transparent preview background lets the image behind it show through.
            themeSettingsActivity.previewLayout.setBackgroundColor(themeSettingsActivity.getResources().getColor(R.color.transparent));
            try {
                Bitmap sourceBitmap = MediaStore.Images.Media.getBitmap(themeSettingsActivity.getContentResolver(), imageUri);
                int width = sourceBitmap.getWidth();
                int height = sourceBitmap.getHeight();
                Matrix matrix = new Matrix();
                // The bitmap is stretched to a fixed 1024x1920 without keeping its aspect ratio. A
                // 2048x3840 image scales by 0.5 on both axes, while a 1080x1080 image scales by
                // about 0.948 across and about 1.778 down.
                matrix.postScale(((float) 1024) / ((float) width), ((float) 1920) / ((float) height));
                Bitmap scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, false);
                // At 1024x1920 the scale is the identity and createBitmap hands back the source.
                if (scaledBitmap != sourceBitmap)
                    sourceBitmap.recycle();
                View view = new View(themeSettingsActivity);
                view.setTag("e");
                BlurOptions blurOptions = new BlurOptions();
                // The blur radius is read from the activity at this moment, so a later change to
                // it needs another run.
                blurOptions.radius = themeSettingsActivity.blurRadius;
                new BlurLoader.BlurTarget(themeSettingsActivity, scaledBitmap, blurOptions, false).showIn(shownView);
            } catch (Exception e) {
                String tag = themeSettingsActivity.logTag;
                StringBuilder sb = new StringBuilder();
                sb.append("Update Image Blur value: ");
                sb.append(e.getMessage());
                Log.e(tag, sb.toString());
            }
            themeSettingsActivity.refreshOverlayBackground();
            return;
        }
        ThemeSettingsActivity settingsActivity = this.activity;
        Uri pickedUri = this.uri;
        ImageView targetView = this.imageView;
        ImageView otherView = this.hiddenImageView;
        // A new loader is built rather than reusing this one, because mode is final and the posted
        // copy must take the mode 1 branch.
        new Handler(Looper.getMainLooper()).post(new ThemeImageLoader(settingsActivity, pickedUri, targetView, otherView, 1));
    }

    public ThemeImageLoader(ThemeSettingsActivity themeSettingsActivity, Uri uri, ImageView imageView, ImageView hiddenImageView, int mode) {
        this.mode = mode;
        this.activity = themeSettingsActivity;
        this.uri = uri;
        this.imageView = imageView;
        this.hiddenImageView = hiddenImageView;
    }
}
