// Stand-in for Google Mobile Ads' initialisation-complete callback (not rebuilt): marks the settings
// manager initialised and calls every queued listener.
package app.ads.overlay;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public final class InitializationCompleteNotifier {
    public final MobileAdsSettingManager settings;

    public InitializationCompleteNotifier(MobileAdsSettingManager settings) {
        this.settings = settings;
    }

    public void onComplete() {
        synchronized (settings.lock) {
            settings.initializing = false;
            settings.initialized = true;
            InitializationStatus status = settings.getInitializationStatus();
            for (OnInitializationCompleteListener listener : settings.listeners) {
                listener.onInitializationComplete(status);
            }
            settings.listeners.clear();
        }
    }
}
