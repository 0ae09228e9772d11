// Stand-in for Google Mobile Ads' app-open load callback wrapper (not rebuilt): hands a failure to
// the app's AppOpenAdLoadCallback.
package app.ads.overlay;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallbackWrapper {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenLoadCallbackWrapper(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
