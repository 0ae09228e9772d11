// Stand-in for Google Mobile Ads' flag reader (not rebuilt): a flag's value.
package app.ads.overlay;

public final class FlagValues {
    public <T> T get(ConfigFlag<T> flag) {
        return flag.value;
    }
}
