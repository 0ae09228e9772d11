// Stand-in for Google Mobile Ads' initialisation-complete callback (not rebuilt): marks the settings
// manager initialised and calls every queued listener.
package app.ads.overlay;

import com.google.android.gms.internal.ads.l0_2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class zn {
    public final l0_2 settings;

    public zn(l0_2 settings) {
        this.settings = settings;
    }

    public void a() {
        synchronized (settings.b) {
            settings.d = false;
            settings.e = true;
            InitializationStatus status = settings.c();
            for (OnInitializationCompleteListener listener : settings.a) {
                listener.onInitializationComplete(status);
            }
            settings.a.clear();
        }
    }
}
