/*
 * Chooses and applies the edge panel's background image. A mode 0 task only decides what runs
 * next. With lightTheme set, it posts a mode 1 task when a background image URI is saved and a
 * mode 2 task otherwise; with lightTheme clear, it posts ApplyColorTask. All of these go to the
 * main looper because those steps change views. Mode 1 loads the saved image, scales it and shows
 * it, blurred or plain, in the primary view. Mode 2 hides the primary view and starts a blur of
 * the panel's backgroundImageBlur view into the secondary view.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import calnodex.sidebar.edge.panel.R;

import java.io.IOException;

import app.blur.BlurTarget;
import app.blur.BlurLoader;
import app.blur.BlurOptions;
import app.blur.BlurRequest;
import app.blur.BlurTask;
import app.prefs.BackgroundSettings;

public final class BackgroundImageTask
        implements Runnable {

    public final ImageView primaryView;
    public final EdgePanelWindow panel;
    public final int radius;
    public final int mode;
    public final Context context;
    public final ImageView secondaryView;
    public final int blurAmount;

    /**
     * Builds the deciding mode 0 task: radius is stored in radius and alpha in blurAmount.
     */
    public BackgroundImageTask(EdgePanelWindow window, Context context, int radius,
                               ImageView primaryView, ImageView imageBlur, int alpha) {
        this.mode = 0;
        this.panel = window;
        this.context = context;
        this.radius = radius;
        this.primaryView = primaryView;
        this.secondaryView = imageBlur;
        blurAmount = alpha;
    }

    /**
     * Builds a mode 1 or 2 task with crossed fields: alpha is stored in radius, which is used as
     * the image alpha, and radius is stored in blurAmount, which is used as the blur radius. Mode
     * 0 passes its blurAmount as alpha and its radius as radius, so a first task made with radius
     * 20 and alpha 200 yields a child that sets image alpha 200 and blur radius 20.
     */
    public BackgroundImageTask(EdgePanelWindow window, ImageView primaryView,
                               ImageView secondaryView, int alpha, Context context,
                               int radius, int mode) {
        this.mode = mode;
        this.panel = window;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.radius = alpha;
        this.context = context;
        this.blurAmount = radius;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The inner if-else pairs with the image check, and the final else pairs with
                // lightTheme.
                if (panel.lightTheme)
                if (BackgroundSettings.getBackgroundImage(context) != null) {
                    Log.e(panel.tag, "getBackgroundImage Radius: " + radius);
                    new Handler(Looper.getMainLooper()).post(new BackgroundImageTask(panel, primaryView, secondaryView, blurAmount, context, radius, 1));
                } else
                    new Handler(Looper.getMainLooper()).post(new BackgroundImageTask(panel, primaryView, secondaryView, blurAmount, context, radius, 2));
                else new Handler(Looper.getMainLooper()).post(new ApplyColorTask(panel, context, blurAmount, primaryView, secondaryView));
                break;
            case 1:
                primaryView.setVisibility(View.VISIBLE);
                secondaryView.setVisibility(View.GONE);
                primaryView.setImageAlpha(radius);
                try {
                    Bitmap tempBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(),
                            Uri.parse(BackgroundSettings.getBackgroundImage(context)));

                    Bitmap cropped = panel.scaleBitmap(tempBitmap, 1024, 1920);
                    // Values up to 50, such as 30, blur the bitmap at that radius; larger values,
                    // such as 60, show the scaled bitmap unblurred.
                    if (blurAmount <= 50) {
                        new View(context).setTag("e");
                        BlurOptions options = new BlurOptions();
                        options.radius = blurAmount;
                        new BlurLoader.BlurTarget(context, cropped, options, false).showIn(primaryView);
                    } else primaryView.setImageBitmap(cropped);
                } catch (IOException e) {
                    // A failed image load is only logged; the views keep the visibility and alpha
                    // set above.
                    Log.e(panel.tag, "Blurry: Image " + e.getMessage());
                }
                break;
            default:
                primaryView.setVisibility(View.GONE);
                secondaryView.setVisibility(View.VISIBLE);
                primaryView.setImageAlpha(radius);
                try {
                    new View(context).setTag("e");
                    BlurOptions options = new BlurOptions();
                    options.radius = blurAmount;
                    options.sampling = 4;
                    View blurView = panel.panelView.findViewById(R.id.backgroundImageBlur);
                    BlurTarget target = new BlurTarget(secondaryView, context);
                    // The blur output takes the blur view's measured size, which is zero until
                    // that view has been measured.
                    options.width = blurView.getMeasuredWidth();
                    options.height = blurView.getMeasuredHeight();
                    BlurRequest request = new BlurRequest(blurView, options, target);
                    BlurRequest.executor.execute(new BlurTask(request));
                } catch (Exception e) {
                    Log.e(panel.tag, "Blurry: Image " + e.getMessage());
                }
                break;
        }
    }
}
