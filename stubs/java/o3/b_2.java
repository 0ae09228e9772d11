// Stand-in for Google Mobile Ads' NativeAd (not rebuilt): no native ad ever loads, so no instance is
// made. c_2 is its OnNativeAdLoadedListener.
package o3;

public abstract class b_2 {
    public interface c_2 {
        void g(b_2 nativeAd);
    }
}
