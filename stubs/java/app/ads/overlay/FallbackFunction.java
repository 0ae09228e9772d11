// Stand-in for Google Mobile Ads' fallback step of a response chain (not rebuilt).
package app.ads.overlay;

public final class FallbackFunction {
    public FallbackFunction(Callback callback) {
    }
}
