// Stand-in for Google Mobile Ads' value provider (not rebuilt).
package app.ads.overlay;

public interface Provider {
    Object get();
}
