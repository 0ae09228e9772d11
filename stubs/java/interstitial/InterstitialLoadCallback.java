// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under its renamed name (not rebuilt):
// the same callback as k3.b_2, whose calls it passes on (loads always fail with no fill).
package interstitial;

import ads.AdLoadFailure;
import b3.k_2;
import k3.b_2;

public abstract class InterstitialLoadCallback extends b_2 {
    public abstract void onAdFailedToLoad(AdLoadFailure loadFailure);

    public abstract void onAdLoaded(Object interstitialAd);

    @Override
    public void a(k_2 loadAdError) {
        onAdFailedToLoad(new AdLoadFailure(loadAdError.message));
    }

    @Override
    public void b(Object ad) {
        onAdLoaded(ad);
    }
}
