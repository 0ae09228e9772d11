// Stand-in for Google Mobile Ads' show listener (not rebuilt).
package app.ads.overlay;

public interface ShowListener {
}
