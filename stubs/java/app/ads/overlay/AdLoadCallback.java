// Stand-in for Google Mobile Ads' remote ad load callback (not rebuilt).
package app.ads.overlay;

import android.os.RemoteException;

import errors.AdFailure;

public interface AdLoadCallback {
    void onFailure(AdFailure info) throws RemoteException;
}
