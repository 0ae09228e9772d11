// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (not rebuilt): no native ad
// ever loads, so the listener is never called.
package app.ads.overlay;

import o3.b_2;

public final class rz {
    public rz(b_2.c_2 listener) {
    }
}
