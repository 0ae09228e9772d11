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
import app.prefs.BackgroundSettings;

/**
 * Mode 0 only chooses what to do, then posts mode 1 (image), mode 2 (blurred panel) or
 * ApplyColorTask to the main looper. Modes 1 and 2 change views, so they must run there.
 */
public final class BackgroundImageTask
        implements Runnable {

    public final ImageView primaryView;
    public final EdgePanelWindow panel;
    public final int radius;
    public final int mode;
    public final Context context;
    public final ImageView secondaryView;
    public final int blurAmount;

    public BackgroundImageTask(EdgePanelWindow window, Context context, int radius,
                               ImageView primaryView, ImageView imageBlur, int value) {
        this.mode = 0;
        this.panel = window;
        this.context = context;
        this.radius = radius;
        this.primaryView = primaryView;
        this.secondaryView = imageBlur;
        blurAmount = value;
    }

    /**
     * This constructor stores alpha in radius and radius in blurAmount, so in modes 1 and 2 radius
     * is the image alpha.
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
                // The last else belongs to this outer if. Outside the light theme, the solid color
                // is applied, with blurAmount passed as the alpha.
                if (panel.lightTheme)
                if (BackgroundSettings.getBackgroundImage(context) != null) {
                    Log.e(panel.tag, "getBackgroundImage Radius: " + radius);
                    // Because this constructor swaps its arguments, this task's blurAmount becomes
                    // the child's alpha, and its radius becomes the child's blur amount.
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

                    // The image is scaled to 1024 by 1920 before it is blurred or shown.
                    Bitmap cropped = panel.scaleBitmap(tempBitmap, 1024, 1920);
                    // A blur amount of 50 or less is blurred. Above 50, the scaled image is shown
                    // without blur.
                    if (blurAmount <= 50) {
                        int blurState = j8.e_2.a;
                        new View(context).setTag("e");
                        j8.b_2 options = new j8.b_2();
                        options.c = blurAmount;
                        new j8.e_2.a_2(context, cropped, options, false).a(primaryView);
                    } else primaryView.setImageBitmap(cropped);
                } catch (IOException e) {
                    Log.e(panel.tag, "Blurry: Image " + e.getMessage());
                }
                break;
            default:
                primaryView.setVisibility(View.GONE);
                secondaryView.setVisibility(View.VISIBLE);
                primaryView.setImageAlpha(radius);
                try {
                    int blurState = j8.e_2.a;
                    new View(context).setTag("e");
                    j8.b_2 options = new j8.b_2();
                    options.c = blurAmount;
                    options.d = 4;
                    View blurView = panel.panelView.findViewById(R.id.backgroundImageBlur);
                    BlurTarget view = new BlurTarget(secondaryView, context);
                    // Uses the measured size of backgroundImageBlur, so this must run after that
                    // view has been laid out.
                    options.a = blurView.getMeasuredWidth();
                    options.b = blurView.getMeasuredHeight();
                    j8.d_2 request = new j8.d_2(blurView, options, view);
                    j8.d_2.e.execute(new j8.c_2(request));
                } catch (Exception e) {
                    Log.e(panel.tag, "Blurry: Image " + e.getMessage());
                }
                break;
        }
    }
}
