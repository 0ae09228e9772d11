// Stand-in for Google Mobile Ads' ad manager (not rebuilt): every load fails at once with no fill,
// through the load callback set with setAppOpenLoadCallback when there is one.
package app.ads.overlay;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class AdManager {
    public AppOpenLoadCallbackWrapper callback;

    public void setAppOpenOrientation(AppOpenOrientation orientation) {
    }

    public void setAppOpenLoadCallback(AppOpenLoadCallbackWrapper callback) {
        this.callback = callback;
    }

    public void loadAd(AdRequestData request) throws RemoteException {
        if (callback != null) {
            callback.onAdFailedToLoad(LoadAdError.noFill());
        }
    }
}
