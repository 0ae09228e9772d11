/*
 * Tracks an app open ad's full-screen lifecycle for AppOpenManager. Showing the ad sets the shared
 * static isInterstitialShowing flag, and dismissing it clears that flag, drops the held ad and
 * asks the manager to fetch another.
 */
package app.ads.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import calnodex.sidebar.edge.panel.Utils.AdUtils.AppOpenManager;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    /**
     * A failed show leaves the flag and the held ad unchanged, and no new fetch is requested.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isInterstitialShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.manager;
        // The held ad is cleared before fetchAd, so the manager holds no already-shown ad while
        // the next one loads.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isInterstitialShowing = false;
        appOpenManager.fetchAd();
    }
}
