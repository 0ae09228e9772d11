// Stand-in for Google Mobile Ads' mediation interstitial loader (not rebuilt).
package app.ads.overlay;

public final class InterstitialLoader {
    public Object info;
}
