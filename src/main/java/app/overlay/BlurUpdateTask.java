package app.overlay;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import calnodex.sidebar.edge.panel.R;

import app.prefs.BackgroundSettings;

/**
 * Modes 0 and 1 are gates that post mode 2 or 3 to the main looper. Mode 0 requires the light
 * theme. Mode 1 also requires a background image to be set, and otherwise does nothing.
 */
public final class BlurUpdateTask
        implements Runnable {

    public final EdgePanelWindow panel;
    public final ImageView primaryView;
    public final ImageView secondaryView;
    public final int alpha;
    public final int blurAmount;

    public final int mode;


    public BlurUpdateTask(EdgePanelWindow window, ImageView primaryView,
                          ImageView secondaryView, int alpha, int blurAmount, int mode) {
        this.mode = mode;
        this.panel = window;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.alpha = alpha;
        this.blurAmount = blurAmount;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (panel.lightTheme)
                    new Handler(Looper.getMainLooper()).post(new BlurUpdateTask(panel, primaryView, secondaryView, alpha, blurAmount, 2));
                break;
            case 1:
                if (panel.lightTheme && BackgroundSettings.getBackgroundImage(panel.context) != null)
                    new Handler(Looper.getMainLooper()).post(new BlurUpdateTask(panel, primaryView, secondaryView, alpha, blurAmount, 3));
                break;
            case 2:
                primaryView.setVisibility(View.GONE);
                secondaryView.setVisibility(View.VISIBLE);
                primaryView.setImageAlpha(alpha);
                try {
                    int blurState = j8.e_2.a;
                    new View(panel.context).setTag("e");
                    j8.b_2 options = new j8.b_2();
                    options.c = blurAmount;
                    options.d = 4;
                    View blurView = panel.panelView.findViewById(R.id.backgroundImageBlur);
                    // This callback discards the blurred bitmap and sets a fixed drawable.
                    BlurImageCallback view = new BlurImageCallback(panel, secondaryView);
                    options.a = blurView.getMeasuredWidth();
                    options.b = blurView.getMeasuredHeight();
                    j8.d_2 request = new j8.d_2(blurView, options, view);
                    j8.d_2.e.execute(new j8.c_2(request));
                } catch (Exception e) {
                    Log.e(panel.tag, "Update Image Blur value: " + e.getMessage());
                }
                // The panel is relaid out even if the blur setup threw, because this call is
                // outside the try.
                panel.windowManager.updateViewLayout(panel.panelView, panel.layoutParams);
                break;
            default:
                primaryView.setVisibility(View.VISIBLE);
                secondaryView.setVisibility(View.GONE);
                primaryView.setImageAlpha(alpha);
                try {
                    Bitmap tempBitmap = MediaStore.Images.Media.getBitmap(panel.context.getContentResolver(),
                            Uri.parse(BackgroundSettings.getBackgroundImage(panel.context)));
                    // Unlike BackgroundImageTask, this always blurs, with no cutoff at 50.
                    Bitmap cropped = panel.scaleBitmap(tempBitmap, 1024, 1920);
                    int blurState = j8.e_2.a;
                    new View(panel.context).setTag("e");
                    j8.b_2 options = new j8.b_2();
                    options.c = blurAmount;
                    new j8.e_2.a_2(panel.context, cropped, options, false).a(primaryView);

                } catch (Exception e) {
                    Log.e(panel.tag, "Update Image Blur value: " + e.getMessage());
                }
                // The panel is relaid out even when loading the image failed.
                panel.windowManager.updateViewLayout(panel.panelView, panel.layoutParams);
                break;
        }


    }
}
