// Stand-in for Google Mobile Ads' flag list (not rebuilt). initializationEnabled is on, so the
// SDK's fallback of reporting initialisation from MainThread's handler is not taken; the snapshot
// id list is empty.
package app.ads.overlay;

import android.content.Context;

public final class Flags {
    public static final ConfigFlag<Boolean> queryInfoEnabled = new ConfigFlag<>(true);
    public static final ConfigFlag<Boolean> cacheRequestIds = new ConfigFlag<>(false);
    public static final ConfigFlag<Integer> minShowVersion = new ConfigFlag<>(0);
    public static final ConfigFlag<Boolean> initializationEnabled = new ConfigFlag<>(true);
    public static final ConfigFlag<String> KEY_LIST = new ConfigFlag<>("");
    public static final ConfigFlag<Integer> KEY_LIST_MIN_SDK = new ConfigFlag<>(0);

    public static void initialize(Context context) {
    }
}
