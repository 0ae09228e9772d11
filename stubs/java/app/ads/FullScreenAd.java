// Stand-in for Google Mobile Ads' InterstitialAd under its renamed name (not rebuilt): the same ad
// as k3.a_2; no load succeeds, so no instance is ever made.
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class FullScreenAd extends k3.a_2 {
    public void show(Activity activity) {
        d(activity);
    }

    public void setCallback(FullScreenContentCallback callback) {
        b(callback);
    }
}
