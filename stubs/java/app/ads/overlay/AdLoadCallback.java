// Stand-in for Google Mobile Ads' remote ad load callback (not rebuilt).
package app.ads.overlay;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

public interface AdLoadCallback {
    void onFailure(AdError info) throws RemoteException;
}
