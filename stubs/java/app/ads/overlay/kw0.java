// Stand-in for Google Mobile Ads' internal singletons as its initialisation names them (not rebuilt).
package app.ads.overlay;

import android.content.Context;

import com.google.android.gms.internal.ads.l0_2;

public final class kw0 {
    public static kw0 h;

    public kw0(int kind) {
    }

    public kw0(l0_2 settings) {
    }

    public void r(Context context, String appId) {
    }
}
