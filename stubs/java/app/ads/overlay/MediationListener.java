// Stand-in for Google Mobile Ads' mediation listener (not rebuilt).
package app.ads.overlay;

import android.os.RemoteException;

import errors.AdFailure;

public interface MediationListener {
    void onFailedWithError(AdFailure info) throws RemoteException;

    void onFailedWithMessage(int code, String message) throws RemoteException;

    void onFailedWithCode(int code) throws RemoteException;
}
