package app.settings.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import calnodex.sidebar.edge.panel.Activities.Settings.EdgePanelSettingsActivity;

public class EdgePanelAdCallback extends FullScreenContentCallback {
    public final EdgePanelSettingsActivity activity;
    public final int position;

    public EdgePanelAdCallback(EdgePanelSettingsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Once shown, the ad is dropped from the activity. A new one is requested only when it is
        // dismissed.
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
        // Loads the next ad before opening the item at the stored position. A failure to show
        // opens the item without a reload.
        activity.loadInterstitialAd();
        activity.openItem(position);
    }
}
