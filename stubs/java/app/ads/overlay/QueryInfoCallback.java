// Stand-in for Google Mobile Ads' QueryInfo callback (not rebuilt).
package app.ads.overlay;

import android.os.Bundle;
import android.os.RemoteException;

public interface QueryInfoCallback {
    void onSuccess(String query, String request, Bundle extra) throws RemoteException;

    void onError(String message) throws RemoteException;
}
