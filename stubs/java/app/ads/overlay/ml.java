// Stand-in for Google Mobile Ads' app-open ad manager creator (not rebuilt): d gives an ad manager
// whose loads fail with no fill.
package app.ads.overlay;

import android.content.Context;

import t2.l_2;

public final class ml {
    public ml(l_2 clientFactory, Context context, cl adSize, String adUnitId, MediationAdapterCreator adapterCreator, int kind) {
    }

    public Object d(Context context, boolean remote) {
        return new jm();
    }
}
