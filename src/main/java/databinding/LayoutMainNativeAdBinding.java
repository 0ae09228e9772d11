package databinding;

import android.view.View;
import android.widget.FrameLayout;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout_main_native_ad, the main screen's ad slot. root is the root frame and
 * myTemplate its TemplateView.
 */
public final class LayoutMainNativeAdBinding {

    public final FrameLayout root;
    public final TemplateView myTemplate;

    public LayoutMainNativeAdBinding(FrameLayout root, TemplateView templateView) {
        this.root = root;
        this.myTemplate = templateView;
    }

    public static LayoutMainNativeAdBinding bind(View view) {
        return new LayoutMainNativeAdBinding((FrameLayout) view, ViewBindings.findChildViewById(view, R.id.my_template));
    }
}
