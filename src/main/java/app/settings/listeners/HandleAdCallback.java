/*
 * Reacts to the full-screen events of an interstitial ad shown from the handle settings screen, so
 * that the item at the stored position is opened once the ad is out of the way. Showing the ad
 * clears the activity's ad reference. A failure to show and a dismissal both end in openItem.
 */
package app.settings.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import calnodex.sidebar.edge.panel.Activities.Settings.HandleSettingsActivity;

public class HandleAdCallback extends FullScreenContentCallback {
    public final HandleSettingsActivity activity;
    public final int position;

    public HandleAdCallback(HandleSettingsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The reference is dropped as soon as the ad appears, so the same ad object is not shown a
        // second time.
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        activity.openItem(position);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Reloads, then opens the stored position. The failure path only opens it.
        activity.loadInterstitialAd();
        activity.openItem(position);
    }
}
