package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import calnodex.sidebar.edge.panel.Activities.MainActivity;

import java.util.Objects;

/**
 * Results are only logged. The object passed to onAdLoaded is not kept, and nothing is retried after onAdFailedToLoad.
 */
public class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("TAG", error.message);
        Objects.requireNonNull(this.activity);
    }

    @Override
    public void onAdLoaded(Object ad) {
        Objects.requireNonNull(this.activity);
        Log.e("TAG", "onAdLoaded");
    }
}
