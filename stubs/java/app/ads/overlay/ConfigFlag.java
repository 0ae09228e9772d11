// Stand-in for Google Mobile Ads' flag (not rebuilt): holds its value.
package app.ads.overlay;

public final class ConfigFlag<T> {
    public final T value;

    public ConfigFlag(T value) {
        this.value = value;
    }
}
