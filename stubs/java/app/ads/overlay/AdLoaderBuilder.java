// Stand-in for Google Mobile Ads' ad loader builder (not rebuilt): the native listener is never
// called, and the built loader's loads fail with no fill.
package app.ads.overlay;

import android.os.RemoteException;

public final class AdLoaderBuilder {
    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
    }

    public AdManager build() throws RemoteException {
        return new AdManager();
    }
}
