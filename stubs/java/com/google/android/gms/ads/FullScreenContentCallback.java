// Stand-in for Google Mobile Ads' FullScreenContentCallback (not rebuilt). No ad is ever shown, so
// none of its methods is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
