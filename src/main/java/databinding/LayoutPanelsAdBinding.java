package databinding;

import android.view.View;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

/**
 * View binding of layout_panels_ad, the ad frame included as adLayout in the panels manager.
 * adTemplate is its native ad template.
 */
public final class LayoutPanelsAdBinding {
    public final View root;
    public final TemplateView adTemplate;

    public LayoutPanelsAdBinding(View root, TemplateView adTemplate) {
        this.root = root;
        this.adTemplate = adTemplate;
    }

    public static LayoutPanelsAdBinding bind(View root) {
        return new LayoutPanelsAdBinding(root, root.findViewById(R.id.adTemplate));
    }
}
