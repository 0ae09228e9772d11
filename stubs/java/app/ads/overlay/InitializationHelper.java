// Stand-in for Google Mobile Ads' internal singletons as its initialisation names them (not rebuilt).
package app.ads.overlay;

import android.content.Context;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public final class InitializationHelper {
    public static InitializationHelper instance;

    public InitializationHelper(int kind) {
    }

    public InitializationHelper(MobileAdsSettingManager settings) {
    }

    public void initialize(Context context, String appId) {
    }
}
