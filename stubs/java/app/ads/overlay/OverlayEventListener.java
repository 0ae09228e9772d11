// Stand-in for Google Mobile Ads' video lifecycle callback (not rebuilt).
package app.ads.overlay;

public interface OverlayEventListener {
}
