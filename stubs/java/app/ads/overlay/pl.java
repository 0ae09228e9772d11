// Stand-in for Google Mobile Ads' client singletons (not rebuilt): f.b is the client API factory.
package app.ads.overlay;

import t2.l_2;

public final class pl {
    public static final pl f = new pl();
    public final l_2 b = new l_2();
}
