package x1;

import android.view.View;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

/**
 * View binding of layout_panels_ad, the ad frame included as adLayout in the panels manager. c is
 * its native ad template.
 */
public final class g_2 {
    public final View root;
    public final TemplateView c;

    public g_2(View root, TemplateView c) {
        this.root = root;
        this.c = c;
    }

    public static g_2 bind(View root) {
        return new g_2(root, root.findViewById(R.id.adTemplate));
    }
}
