// Stand-in for Google Mobile Ads' IAdOverlayCreator proxy (not rebuilt).
package app.ads.overlay;

import android.os.IBinder;

public final class AdOverlayCreatorProxy implements AdOverlayCreator {
    public AdOverlayCreatorProxy(IBinder binder) {
    }
}
