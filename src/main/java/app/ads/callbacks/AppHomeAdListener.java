package app.ads.callbacks;

import android.content.Context;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;

public final class AppHomeAdListener implements g3.c_2 {
    public final AppHome appHome;

    public AppHomeAdListener(AppHome appHome) {
        this.appHome = appHome;
    }

    /**
     * Starts an interstitial load for any status, without inspecting it. The getString result is
     * discarded.
     */
    @Override
    public final void a(g3.b_2 status) {
        AppHome appHome = this.appHome;
        Context context = appHome.appContext;
        appHome.getString(R.string.AD_INTERSTITIAL_SPLASH_SCREEN);
        AppHome.loadInterstitialAd(context);
    }
}
