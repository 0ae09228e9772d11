// Stand-in for Google Mobile Ads' NativeAd under its renamed name (not rebuilt): no native ad ever
// loads, so no instance is made and the listener is never called.
package nativeads;

public abstract class NativeAd {
    public interface NativeAdListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
