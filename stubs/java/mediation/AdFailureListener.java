// Stand-in for Google Mobile Ads' mediation load failure listener (not rebuilt).
package mediation;

import com.google.android.gms.ads.AdError;

public interface AdFailureListener {
    void onAdFailedToLoad(AdError failure);
}
