// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not rebuilt): a = failed, b = loaded.
package k3;

import b3.k_2;

public abstract class b_2 {
    public void a(k_2 loadAdError) {
    }

    public void b(Object ad) {
    }
}
