// Stand-in for Google Mobile Ads' service registry (not rebuilt): clock, runtime state, ad utilities.
package services;

import com.google.android.gms.ads.internal.util.g_2;
import com.google.android.gms.internal.ads.w1_2;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final Clock clock = new Clock();
    public final w1_2 runtimeState = new w1_2();
    public final g_2 adUtil = new g_2();

    public static final class Clock {
        public long now() {
            return System.currentTimeMillis();
        }
    }
}
