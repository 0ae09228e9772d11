// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under its renamed name (not rebuilt):
// the same callback as k3.b_2, whose calls it passes on (loads always fail with no fill).
package interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.LoadAdError;
import k3.b_2;

public abstract class InterstitialLoadCallback extends b_2 {
    public abstract void onAdFailedToLoad(LoadAdError loadFailure);

    public abstract void onAdLoaded(Object interstitialAd);

    @Override
    public void a(LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError);
    }

    @Override
    public void b(Object ad) {
        onAdLoaded(ad);
    }
}
