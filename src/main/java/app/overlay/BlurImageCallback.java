/*
 * Receives the finished bitmap of a blur request and puts it into one image view. It wraps the
 * bitmap in a BitmapDrawable built with the panel context's resources, so the drawable takes its
 * target density from them.
 */
package app.overlay;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.blur.BlurRequest;

public final class BlurImageCallback
        implements BlurRequest.BlurCallback {

    public final EdgePanelWindow panel;
    public final ImageView view;

    public BlurImageCallback(EdgePanelWindow panel, ImageView view) {
        this.panel = panel;
        this.view = view;
    }

    /**
     * Shows the blurred bitmap in the view.
     */
    @Override
    public final void onBlurred(Bitmap bitmap) {
        view.setImageDrawable(new BitmapDrawable(panel.context.getResources(), bitmap));
    }
}
