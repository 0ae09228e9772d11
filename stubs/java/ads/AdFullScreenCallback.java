// Stand-in for Google Mobile Ads' FullScreenContentCallback under its renamed name (not rebuilt):
// the same callback as b3.j_2, whose calls it passes on. No ad is ever shown, so none comes.
package ads;

import com.google.android.gms.ads.AdError;
import b3.j_2;

public abstract class AdFullScreenCallback extends j_2 {
    public abstract void onAdShown();

    public abstract void onAdFailedToShow(AdError adFailure);

    public abstract void onAdDismissed();

    @Override
    public void a() {
        onAdDismissed();
    }

    @Override
    public void b(AdError adError) {
        onAdFailedToShow(adError);
    }

    @Override
    public void c() {
        onAdShown();
    }
}
