// Stand-in for Google Mobile Ads' mediation load failure listener (not rebuilt).
package mediation;

import errors.AdFailure;

public interface AdFailureListener {
    void onAdFailedToLoad(AdFailure failure);
}
