// Stand-in for Google Mobile Ads' flag list (not rebuilt): the snapshot id list is empty.
package app.ads.overlay;

public final class ConfigFlags {
    public static final ConfigFlag<String> KEY_LIST = new ConfigFlag<>("");
    public static final ConfigFlag<Integer> KEY_LIST_MIN_SDK = new ConfigFlag<>(0);
}
