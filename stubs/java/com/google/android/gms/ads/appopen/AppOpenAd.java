// Stand-in for Google Mobile Ads' AppOpenAd (not rebuilt) and its AppOpenAdLoadCallback: loads
// always fail with no fill, so no instance is ever made and nothing is shown.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public static abstract class AppOpenAdLoadCallback {
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        public void onAdLoaded(Object ad) {
        }
    }
}
