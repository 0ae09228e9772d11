package app.ads.callbacks;

import com.google.android.gms.ads.AdError;
import b3.j_2;

import calnodex.sidebar.edge.panel.Utils.AdUtils.AppOpenManager;

public class AppOpenCallback extends j_2 {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    /**
     * Errors are ignored, and the showing flag is left unchanged.
     */
    @Override
    public void b(AdError adError) {
    }

    @Override
    public void c() {
        AppOpenManager.isInterstitialShowing = true;
    }

    /**
     * Clears the held ad and the shared showing flag before fetchAd, so a new request starts only
     * once the current ad is released.
     */
    @Override
    public void a() {
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isInterstitialShowing = false;
        appOpenManager.fetchAd();
    }
}
