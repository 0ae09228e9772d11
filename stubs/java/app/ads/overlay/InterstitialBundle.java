// Stand-in for Google Mobile Ads' mediation interstitial holder (not rebuilt).
package app.ads.overlay;

public final class InterstitialBundle {
    public Object adapter;
}
