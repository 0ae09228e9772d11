/*
 * Once the mobile ads SDK reports that initialization is complete, this listener loads an
 * interstitial ad through AppHome, using the application context held by the AppHome instance
 * given at construction.
 */
package app.ads.callbacks;

import android.content.Context;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AppHomeAdListener implements OnInitializationCompleteListener {
    public final AppHome appHome;

    public AppHomeAdListener(AppHome appHome) {
        this.appHome = appHome;
    }

    /**
     * The status argument is never read, so loading starts whatever the individual adapters
     * reported.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        AppHome appHome = this.appHome;
        Context context = appHome.appContext;
        appHome.getString(R.string.AD_INTERSTITIAL_SPLASH_SCREEN);
        AppHome.loadInterstitialAd(context);
    }
}
