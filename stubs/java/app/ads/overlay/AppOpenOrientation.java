// Stand-in for Google Mobile Ads' app-open orientation data (not rebuilt).
package app.ads.overlay;

public final class AppOpenOrientation {
    public AppOpenOrientation(int orientation) {
    }
}
