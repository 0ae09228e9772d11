// Stand-in for Google Mobile Ads' runnable that reports initialisation to a listener (not rebuilt).
package app.ads.overlay;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public final class InitializationStatusTask implements Runnable {
    public final MobileAdsSettingManager settings;
    public final OnInitializationCompleteListener listener;

    public InitializationStatusTask(MobileAdsSettingManager settings, OnInitializationCompleteListener listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(settings.getInitializationStatus());
    }
}
