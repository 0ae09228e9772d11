package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import calnodex.sidebar.edge.panel.Activities.MainActivity;

import java.util.Objects;

/**
 * Results are only logged. The object passed to b is not kept, and nothing is retried after a.
 */
public class AdLoadCallback extends k3.b_2 {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(LoadAdError error) {
        Log.e("TAG", error.message);
        Objects.requireNonNull(this.activity);
    }

    @Override
    public void b(Object obj) {
        Objects.requireNonNull(this.activity);
        Log.e("TAG", "onAdLoaded");
    }
}
