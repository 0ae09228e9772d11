// Stand-in for Google Mobile Ads' app-open load callback wrapper (not rebuilt): hands a failure to
// the app's AppOpenAdLoadCallback.
package app.ads.overlay;

import com.google.android.gms.ads.LoadAdError;
import d3.a_2;

public final class ig {
    public final a_2.a_3 callback;

    public ig(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }

    public void a(LoadAdError error) {
        callback.a(error);
    }
}
