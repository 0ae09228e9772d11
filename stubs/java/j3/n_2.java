// Stand-in for Google Mobile Ads' runnable that reports initialisation to a listener (not rebuilt).
package j3;

import com.google.android.gms.internal.ads.l0_2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class n_2 implements Runnable {
    public final l0_2 settings;
    public final OnInitializationCompleteListener listener;

    public n_2(l0_2 settings, OnInitializationCompleteListener listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(settings.c());
    }
}
