// Stand-in for Google Mobile Ads' delivery target (not rebuilt).
package app.ads.overlay;

public interface DeliveryTarget {
}
