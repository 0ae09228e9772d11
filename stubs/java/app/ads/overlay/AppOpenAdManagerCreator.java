// Stand-in for Google Mobile Ads' app-open ad manager creator (not rebuilt): create gives an ad
// manager whose loads fail with no fill.
package app.ads.overlay;

import android.content.Context;

public final class AppOpenAdManagerCreator {
    public AppOpenAdManagerCreator(ClientApiFactory clientFactory, Context context, AdSizeParcel adSize, String adUnitId, MediationAdapterCreator adapterCreator, int kind) {
    }

    public Object create(Context context, boolean remote) {
        return new AdManager();
    }
}
