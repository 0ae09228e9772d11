// Stand-in for Google Mobile Ads' ad loader builder (not rebuilt): the native listener is never
// called, and the built loader's loads fail with no fill.
package app.ads.overlay;

import android.os.RemoteException;

public final class fm {
    public void j3(rz listener) throws RemoteException {
    }

    public jm c() throws RemoteException {
        return new jm();
    }
}
