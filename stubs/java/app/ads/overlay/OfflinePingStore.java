// Stand-in for Google Mobile Ads' offline ping store (not rebuilt).
package app.ads.overlay;

import android.content.Context;

public final class OfflinePingStore {
    public Context context;
}
