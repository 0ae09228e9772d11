// Stand-in for Google Mobile Ads' offline ping scheduler (not rebuilt).
package support;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OfflinePingScheduler {
    void schedule(IObjectWrapper context) throws RemoteException;
}
