// Stand-in for Google Mobile Ads' ad size data (not rebuilt); w() is the app-open size.
package app.ads.overlay;

public final class cl {
    public static cl w() {
        return new cl();
    }
}
