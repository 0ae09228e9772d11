// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not rebuilt): a = failed, b = loaded.
package k3;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    public void a(LoadAdError loadAdError) {
    }

    public void b(Object ad) {
    }
}
