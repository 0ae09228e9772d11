// Stand-in for Google Mobile Ads' pending source (not rebuilt).
package app.ads.overlay;

public interface PendingSource {
}
