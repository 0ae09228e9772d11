// Stand-in for Google Mobile Ads' flags that the dispatch code reads (not rebuilt).
package app.ads.overlay;

public final class Flags {
    public static final ConfigFlag<Boolean> queryInfoEnabled = new ConfigFlag<>(true);
    public static final ConfigFlag<Boolean> cacheRequestIds = new ConfigFlag<>(false);
    public static final ConfigFlag<Integer> minShowVersion = new ConfigFlag<>(0);
}
