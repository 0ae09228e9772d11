// Stand-in for Google Mobile Ads' initialisation-complete callback (not rebuilt): marks the settings
// manager initialised and calls every queued listener.
package app.ads.overlay;

import com.google.android.gms.internal.ads.l0_2;

import g3.b_2;
import g3.c_2;

public final class zn {
    public final l0_2 settings;

    public zn(l0_2 settings) {
        this.settings = settings;
    }

    public void a() {
        synchronized (settings.b) {
            settings.d = false;
            settings.e = true;
            b_2 status = settings.c();
            for (c_2 listener : settings.a) {
                listener.a(status);
            }
            settings.a.clear();
        }
    }
}
