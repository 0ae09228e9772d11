package app.overlay;

import android.graphics.Bitmap;
import android.widget.ImageView;

import calnodex.sidebar.edge.panel.R;

public final class BlurImageCallback
        implements j8.d_2.a_2 {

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
    public final void a(Bitmap bitmap) {
        view.setImageDrawable(f.a_2.b(panel.context, R.drawable.ic_background_blur));
    }
}
