// Stand-in for Google Mobile Ads' flag list (not rebuilt). i3 is on, so the SDK's fallback of
// reporting initialisation from d40's handler is not taken.
package app.ads.overlay;

import android.content.Context;

public final class ep {
    public static final zo<Boolean> i3 = new zo<>(true);

    public static void a(Context context) {
    }
}
