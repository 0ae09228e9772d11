// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (not rebuilt): no native ad
// ever loads, so the listener is never called.
package app.ads.overlay;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListenerWrapper {
    public NativeAdLoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
