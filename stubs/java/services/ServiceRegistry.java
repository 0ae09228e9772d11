// Stand-in for Google Mobile Ads' service registry (not rebuilt): clock, runtime state, ad utilities.
package services;

import com.google.android.gms.ads.internal.util.AdUtil;
import com.google.android.gms.internal.ads.RuntimeState;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final Clock clock = new Clock();
    public final RuntimeState runtimeState = new RuntimeState();
    public final AdUtil adUtil = new AdUtil();

    public static final class Clock {
        public long now() {
            return System.currentTimeMillis();
        }
    }
}
