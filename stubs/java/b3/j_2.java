// Stand-in for Google Mobile Ads' FullScreenContentCallback (not rebuilt): a = dismissed,
// b = failed to show, c = shown. No ad is ever shown, so none of them is called.
package b3;

import com.google.android.gms.ads.AdError;

public abstract class j_2 {
    public void a() {
    }

    public void b(AdError adError) {
    }

    public void c() {
    }
}
