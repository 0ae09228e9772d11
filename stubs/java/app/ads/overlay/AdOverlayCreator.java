// Stand-in for Google Mobile Ads' IAdOverlayCreator (not rebuilt).
package app.ads.overlay;

public interface AdOverlayCreator {
}
