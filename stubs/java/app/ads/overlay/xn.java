// Stand-in for Google Mobile Ads' ad request data (not rebuilt).
package app.ads.overlay;

public final class xn {
    public xn(wn builder) {
    }
}
