package t2;

import android.view.View;
import android.widget.FrameLayout;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

import androidx.viewbinding.ViewBindings;

/**
 * The app's own class, which R8 named into this package: the view binding of
 * layout_main_native_ad, the main screen's ad slot. j is the root frame and k its TemplateView.
 */
public final class o_2 {

    public final FrameLayout j;
    public final TemplateView k;

    public o_2(FrameLayout root, TemplateView templateView) {
        this.j = root;
        this.k = templateView;
    }

    public static o_2 bind(View view) {
        return new o_2((FrameLayout) view, ViewBindings.findChildViewById(view, R.id.my_template));
    }
}
