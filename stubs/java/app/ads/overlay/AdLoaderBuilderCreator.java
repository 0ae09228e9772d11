// Stand-in for Google Mobile Ads' ad loader builder creator (not rebuilt): create gives an
// AdLoaderBuilder.
package app.ads.overlay;

import android.content.Context;

public final class AdLoaderBuilderCreator {
    public AdLoaderBuilderCreator(ClientApiFactory clientFactory, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
