/*
 * Holds the chosen language item while an interstitial ad runs on the language screen, and applies
 * it through the activity when the ad is dismissed or cannot be shown. Showing the ad clears the
 * activity's ad reference so the same ad is not shown again.
 */
package app.settings.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import calnodex.sidebar.edge.panel.Activities.Settings.LanguageActivity;
import app.model.LanguageItem;

public class LanguageAdCallback extends FullScreenContentCallback {
    public final LanguageActivity activity;
    public final LanguageItem item;

    public LanguageAdCallback(LanguageActivity activity, LanguageItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        activity.applyLanguage(item);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The language is applied once the ad is dismissed, or has failed to show.
        activity.applyLanguage(item);
    }
}
