// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener (not rebuilt): no
// native ad ever loads, so no instance is made and the listener is never called.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
