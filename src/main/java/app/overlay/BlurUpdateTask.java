/*
 * Reapplies the panel background blur after its values change, using the same mode dispatch as
 * BackgroundImageTask. Mode 0 posts a live-blur task (mode 2) only when lightTheme is set. Mode 1
 * posts an image-blur task (mode 3) only when lightTheme is set and a background image is saved.
 * Otherwise these modes do nothing. The worker modes run on the main looper: they update the
 * views, start the blur and then push the panel's layout params to the window manager so the
 * overlay is laid out again.
 */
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
import app.blur.BlurLoader;
import app.blur.BlurOptions;
import app.blur.BlurRequest;
import app.blur.BlurTask;

public final class BlurUpdateTask
        implements Runnable {

    public final EdgePanelWindow panel;
    public final ImageView primaryView;
    public final ImageView secondaryView;
    public final int alpha;
    public final int blurAmount;

    public final int mode;


    /**
     * Unlike BackgroundImageTask, alpha and blurAmount are stored under their own names. Any mode
     * other than 0, 1 or 2 runs the image branch.
     */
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
                // The alpha is set on the primary view even though it is hidden here, and it stays
                // set when the image branch shows that view again.
                primaryView.setImageAlpha(alpha);
                try {
                    new View(panel.context).setTag("e");
                    BlurOptions options = new BlurOptions();
                    options.radius = blurAmount;
                    options.sampling = 4;
                    View blurView = panel.panelView.findViewById(R.id.backgroundImageBlur);
                    // This callback shows the blurred bitmap in secondaryView.
                    BlurImageCallback callback = new BlurImageCallback(panel, secondaryView);
                    options.width = blurView.getMeasuredWidth();
                    options.height = blurView.getMeasuredHeight();
                    // The request is handed to BlurRequest's shared executor. The result reaches
                    // secondaryView through the callback, not through this method.
                    BlurRequest request = new BlurRequest(blurView, options, callback);
                    BlurRequest.executor.execute(new BlurTask(request));
                } catch (Exception e) {
                    Log.e(panel.tag, "Update Image Blur value: " + e.getMessage());
                }
                // Runs even when the blur setup failed, so the window layout is refreshed in both
                // cases.
                panel.windowManager.updateViewLayout(panel.panelView, panel.layoutParams);
                break;
            default:
                primaryView.setVisibility(View.VISIBLE);
                secondaryView.setVisibility(View.GONE);
                primaryView.setImageAlpha(alpha);
                try {
                    Bitmap tempBitmap = MediaStore.Images.Media.getBitmap(panel.context.getContentResolver(),
                            Uri.parse(BackgroundSettings.getBackgroundImage(panel.context)));
                    // Unlike BackgroundImageTask, there is no cut-off at 50 here: the image is
                    // always blurred with blurAmount.
                    Bitmap cropped = panel.scaleBitmap(tempBitmap, 1024, 1920);
                    new View(panel.context).setTag("e");
                    BlurOptions options = new BlurOptions();
                    options.radius = blurAmount;
                    new BlurLoader.BlurTarget(panel.context, cropped, options, false).showIn(primaryView);

                } catch (Exception e) {
                    Log.e(panel.tag, "Update Image Blur value: " + e.getMessage());
                }
                panel.windowManager.updateViewLayout(panel.panelView, panel.layoutParams);
                break;
        }


    }
}
