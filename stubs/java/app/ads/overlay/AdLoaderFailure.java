// Stand-in for Google Mobile Ads' internal error data (not rebuilt): create makes it for a loader
// that could not be built.
package app.ads.overlay;

import android.os.RemoteException;

public final class AdLoaderFailure {
    public static AdLoaderFailure create(String message, RemoteException cause) {
        return new AdLoaderFailure();
    }
}
