/*
 * Fills the edge panel with a solid color instead of an image. It reads the saved background
 * color, falling back to the darkBackground resource, sets it on the panel root view, tints that
 * background with it and applies the given alpha, then hides both image views. It changes views,
 * so it is meant for the main thread, which is where BackgroundImageTask posts it.
 */
package app.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import calnodex.sidebar.edge.panel.R;

public final class ApplyColorTask
        implements Runnable {

    public final EdgePanelWindow window;
    public final Context context;
    public final int alpha;
    public final ImageView firstView;
    public final ImageView secondView;

    public ApplyColorTask(EdgePanelWindow window, Context context, int alpha,
                          ImageView firstView, ImageView secondView) {
        this.window = window;
        this.context = context;
        this.alpha = alpha;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void run() {
        Log.e(window.tag, "Window: Apply color");
        int panelColor = PreferenceManager.getDefaultSharedPreferences(context).getInt("BACKGROUND_COLOR",
                ContextCompat.getColor(context, R.color.darkBackground));
        window.panelView.setBackgroundColor(panelColor);
        // The ColorDrawable just set is wrapped so tint and alpha can be applied; alpha uses the
        // Drawable scale of 0 to 255.
        Drawable drawable = DrawableCompat.wrap(window.panelView.getBackground());
        drawable.setTint(panelColor);
        drawable.setAlpha(alpha);
        window.panelView.setBackground(drawable);
        firstView.setVisibility(View.GONE);
        secondView.setVisibility(View.GONE);
    }
}
