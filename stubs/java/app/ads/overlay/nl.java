// Stand-in for Google Mobile Ads' ad loader builder creator (not rebuilt): d gives a builder (fm).
package app.ads.overlay;

import android.content.Context;

import t2.l_2;

public final class nl {
    public nl(l_2 clientFactory, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new fm();
    }
}
