// Stand-in for Google Mobile Ads' mediation interstitial show step (not rebuilt).
package app.ads.overlay;

import android.content.Context;

public interface InterstitialShower {
    void showInterstitial(boolean immersive, Context context, ShowListener listener) throws ShowFailedException;
}
