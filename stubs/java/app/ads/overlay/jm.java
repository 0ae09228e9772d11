// Stand-in for Google Mobile Ads' ad manager (not rebuilt): every load (X) fails at once with no
// fill, through the load callback set with b1 when there is one.
package app.ads.overlay;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class jm {
    public ig callback;

    public void H0(hl orientation) {
    }

    public void b1(ig callback) {
        this.callback = callback;
    }

    public void X(xn request) throws RemoteException {
        if (callback != null) {
            callback.a(LoadAdError.noFill());
        }
    }
}
