/*
 * Turns the torch on or off and restyles the torch tile to match, using state kept on the owner.
 * Each click takes one of three cases. At API 21 or below only a toast appears. With no flash, a
 * warning overlay opens and the flash button is disabled. Otherwise torchOn is flipped: from API
 * 23 the torch is switched through the owner's cameraManager and cameraId, while API 22 opens a
 * Camera object that the owner holds between the on and off clicks and that is released after the
 * off step.
 */
package app.panel;

import static app.panel.MainPanelController.appContext;
import static app.panel.MainPanelController.toolsBinding;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import app.listeners.PanelActionListener;

import calnodex.sidebar.edge.panel.R;

import tools.CalculatorViews;

/**
 * Torch toggle click callback.
 */
public final class TorchToggleListener implements View.OnClickListener {

    /**
     * flashAvailable tells whether the device has a flash.
     */
    public final MainPanelController owner;
    /**
     * Fixed at construction; it is not rechecked on each click.
     */
    public final boolean flashAvailable;
    /**
     * Holds the tile views restyled here, including torchStatus, torchBackground and the three
     * flash button shapes.
     */
    public final CalculatorViews calculatorViews;

    public TorchToggleListener(final MainPanelController owner,
                               final boolean flashAvailable,
                               final CalculatorViews calculatorViews) {

        this.owner = owner;
        this.flashAvailable = flashAvailable;
        this.calculatorViews = calculatorViews;
    }

    @Override
    public final void onClick(final View v) {

        MainPanelController panel = owner;
        boolean hasFlash = flashAvailable;
        CalculatorViews views = calculatorViews;

        // At this level the click changes no state and touches no camera.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(appContext, "2131820788", Toast.LENGTH_SHORT).show();
        } else if (!hasFlash) {
            WindowManager.LayoutParams params;
            // From API 26, an app overlay window must use TYPE_APPLICATION_OVERLAY. The older
            // branch passes TYPE_SYSTEM_ALERT and adds no blur.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                        PixelFormat.TRANSLUCENT);
            } else {
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        PixelFormat.TRANSLUCENT);
            }

            params.windowAnimations = android.R.style.Animation_InputMethod;
            // Inflated with no parent, so it passes the attach check below unless addView fails.
            View view = ((LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.no_flash_light_warning, null, false);
            params.gravity = Gravity.CENTER;
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            try {
                if (view.getWindowToken() == null && view.getParent() == null) {
                    windowManager.addView(view, params);
                    view.callOnClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The OK button gets a PanelActionListener that holds this warning view.
            view.findViewById(R.id.BtnOk).setOnClickListener(new PanelActionListener(view));
            // The button is disabled and dimmed to half opacity, so it no longer takes clicks.
            views.flashButton.setEnabled(false);
            views.flashButton.setFocusable(false);
            views.flashButton.setAlpha(0.5f);
        } else {
            // torchOn holds the torch state: false means the torch is off, so this click turns it
            // on.
            if (!panel.torchOn) {
                panel.torchOn = true;
                views.torchStatus.setText(R.string.torch_on);


                // The wrapped drawable is tinted and then set back as the background.
                Drawable unwrapped = DrawableCompat.wrap(views.torchBackground.getBackground());
                // Context.getColor exists from API 23; earlier levels use the Resources form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    unwrapped.setTint(appContext.getColor(R.color.primaryColor));
                } else {
                    unwrapped.setTint(appContext.getResources().getColor(R.color.primaryColor));
                }
                // After the background is set back, each flash button's GradientDrawable gets a 1
                // px white outline. These backgrounds must be GradientDrawables, or the casts
                // throw.
                views.torchBackground.setBackground(unwrapped);
                ((GradientDrawable) views.flashButtonOne.getBackground())
                        .setStroke(1, appContext.getResources().getColor(R.color.white));

                ((GradientDrawable) views.flashButtonTwo.getBackground())
                        .setStroke(1, appContext.getResources().getColor(R.color.white));

                ((GradientDrawable) views.flashButtonThree.getBackground())
                        .setStroke(1, appContext.getResources().getColor(R.color.white));
                // From API 23 the torch is switched through CameraManager. If the manager or id is
                // null, the tile still shows on but the torch is unchanged. Both returns skip the
                // release at the end.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    try {
                        if (panel.cameraManager != null && panel.cameraId != null) {
                            panel.cameraManager.setTorchMode(panel.cameraId, true);
                        }

                        return;
                    } catch (CameraAccessException e) {
                        Log.e("TAG", e.toString());
                        return;
                    }
                }

                try {
                    // Opens the default camera and keeps it in the owner. If opening or setting
                    // fails, the exception is printed and torchOn stays true.
                    panel.camera = Camera.open();
                    panel.cameraParams = panel.camera.getParameters();
                    panel.cameraParams.setFlashMode("torch");
                    panel.camera.setParameters(panel.cameraParams);
                    panel.camera.startPreview();
                    // The camera stays open while the torch is on; the off step releases it.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                // The off path mirrors the on path, with the dark background tint and grey
                // outlines.
                panel.torchOn = false;
                views.torchStatus.setText(R.string.torch_off);
                Drawable drawable = DrawableCompat.wrap(views.torchBackground.getBackground());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    drawable.setTint(appContext.getColor(R.color.darkBackground));
                } else {
                    drawable.setTint(appContext.getResources().getColor(R.color.darkBackground));
                }

                views.torchBackground.setBackground(drawable);
                ((GradientDrawable) views.flashButtonOne.getBackground())
                        .setStroke(1, appContext.getResources().getColor(R.color.gnt_gray));

                ((GradientDrawable) views.flashButtonTwo.getBackground())
                        .setStroke(1, appContext.getResources().getColor(R.color.gnt_gray));

                ((GradientDrawable) views.flashButtonThree.getBackground())
                        .setStroke(1, appContext.getResources().getColor(R.color.gnt_gray));
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    try {
                        if (panel.cameraManager != null && panel.cameraId != null) {
                            panel.cameraManager.setTorchMode(panel.cameraId, false);
                        }
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                    // This return skips the release below, since this path holds no Camera.
                    return;
                }

                try {
                    // The off path switches off the camera the on path holds, and opens one only
                    // when none is held.
                    if (panel.camera == null) panel.camera = Camera.open();
                    panel.cameraParams = panel.camera.getParameters();
                    // "off" is the Camera flash-mode value, and the preview is stopped after the
                    // parameters are set.
                    panel.cameraParams.setFlashMode("off");
                    panel.camera.setParameters(panel.cameraParams);
                    panel.camera.stopPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Reached only on the API 22 Camera path, after the off step has succeeded.
            try {
                // Releasing frees the camera. The next on step assigns a new Camera.open result to
                // the owner's field.
                panel.camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
