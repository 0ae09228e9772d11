// Stand-in for Google Mobile Ads' AppOpenAd (not rebuilt): loads always fail with no fill, so no
// instance is ever made and nothing is shown. a_3 is its AppOpenAdLoadCallback.
package d3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class a_2 {
    public abstract void a(FullScreenContentCallback callback);

    public abstract void b(Activity activity);

    public static abstract class a_3 {
        public void a(LoadAdError loadAdError) {
        }

        public void b(Object ad) {
        }
    }
}
