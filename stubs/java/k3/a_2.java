// Stand-in for Google Mobile Ads' InterstitialAd (not rebuilt): loads always fail with no fill, so
// no instance is ever made and nothing is shown.
package k3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, AdRequest request, b_2 callback) {
        callback.a(LoadAdError.noFill());
    }

    public abstract void b(FullScreenContentCallback callback);

    public abstract void d(Activity activity);
}
