// Stand-in for Google Mobile Ads' flag (not rebuilt): holds its value.
package app.ads.overlay;

public final class zo<T> {
    public final T a;

    public zo(T value) {
        this.a = value;
    }
}
