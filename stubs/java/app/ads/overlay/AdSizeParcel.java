// Stand-in for Google Mobile Ads' ad size data (not rebuilt); appOpen() is the app-open size.
package app.ads.overlay;

public final class AdSizeParcel {
    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}
