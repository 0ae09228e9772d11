// Stand-in for Google Mobile Ads' future source (not rebuilt).
package app.ads.overlay;

public interface FutureSource {
}
