package app.settings.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import calnodex.sidebar.edge.panel.Activities.Settings.LanguageActivity;
import interstitial.Interstitial;
import interstitial.InterstitialLoadCallback;

public class LanguageAdLoadCallback extends InterstitialLoadCallback {
    public final LanguageActivity activity;

    public LanguageAdLoadCallback(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadFailure) {
        Log.e("TAG", loadFailure.message);
        // A failed load clears the field, so the activity holds no earlier ad.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        // The loaded object must be an Interstitial, or the cast throws ClassCastException.
        activity.interstitialAd = (Interstitial) interstitialAd;
        Log.e("TAG", "onAdLoaded");
    }
}
