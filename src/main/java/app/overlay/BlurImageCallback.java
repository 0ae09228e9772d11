package app.overlay;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import app.blur.BlurRequest;

import calnodex.sidebar.edge.panel.R;

public final class BlurImageCallback
        implements BlurRequest.BlurCallback {

    public final EdgePanelWindow panel;
    public final ImageView view;

    public BlurImageCallback(EdgePanelWindow panel, ImageView view) {
        this.panel = panel;
        this.view = view;
    }

    /**
     * Ignores the blurred bitmap and always shows the fixed ic_background_blur drawable.
     */
    @Override
    public final void onBlurred(Bitmap bitmap) {
        view.setImageDrawable(AppCompatResources.getDrawable(panel.context, R.drawable.ic_background_blur));
    }
}
