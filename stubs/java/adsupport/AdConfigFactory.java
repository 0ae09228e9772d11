// Stand-in for Google Mobile Ads' adapter creator factory (not rebuilt).
package adsupport;

import app.ads.overlay.hx;
import t2.l_2;

public final class AdConfigFactory {
    public static hx create(l_2 clientFactory) {
        return new hx();
    }
}
