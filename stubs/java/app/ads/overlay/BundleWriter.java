// Stand-in for Google Mobile Ads' request signal writer (not rebuilt).
package app.ads.overlay;

public interface BundleWriter {
    void fillBundle(Object bundle);
}
