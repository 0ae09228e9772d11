// Stand-in for Google Mobile Ads' internal error factory (not rebuilt).
package adsupport;

import android.os.RemoteException;

import app.ads.overlay.fo;

public final class AdErrorFactory {
    public static fo create(String message, RemoteException cause) {
        return new fo();
    }
}
