// Stand-in for Google Mobile Ads' bundle helper (not rebuilt): the child bundle under key, or a new
// one.
package app.ads.overlay;

import android.os.Bundle;

public final class BundleUtil {
    public static Bundle getChildBundle(Bundle bundle, String key) {
        Bundle child = bundle.getBundle(key);
        return child == null ? new Bundle() : child;
    }
}
