// Stand-in for Google Mobile Ads' mediation listener (not rebuilt).
package app.ads.overlay;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

public interface MediationListener {
    void onFailedWithError(AdError info) throws RemoteException;

    void onFailedWithMessage(int code, String message) throws RemoteException;

    void onFailedWithCode(int code) throws RemoteException;
}
