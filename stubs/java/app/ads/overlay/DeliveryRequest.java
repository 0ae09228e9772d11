// Stand-in for Google Mobile Ads' queued delivery (not rebuilt).
package app.ads.overlay;

public interface DeliveryRequest {
}
