// Stand-in for Google Mobile Ads' app-open orientation data (not rebuilt).
package app.ads.overlay;

public final class hl {
    public hl(int orientation) {
    }
}
