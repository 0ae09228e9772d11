/*
 * Receives the result of an interstitial ad load for the language screen and stores the ad in the
 * activity's interstitialAd field, which the ad callbacks later clear once it is shown.
 */
package app.settings.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import calnodex.sidebar.edge.panel.Activities.Settings.LanguageActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LanguageAdLoadCallback extends InterstitialAdLoadCallback {
    public final LanguageActivity activity;

    public LanguageAdLoadCallback(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadFailure) {
        Log.e("TAG", loadFailure.message);
        // Clearing the field on failure leaves the activity with no ad to show, rather than an
        // older one.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        // The loaded object must be an InterstitialAd, or the cast throws ClassCastException.
        activity.interstitialAd = (InterstitialAd) interstitialAd;
        Log.e("TAG", "onAdLoaded");
    }
}
