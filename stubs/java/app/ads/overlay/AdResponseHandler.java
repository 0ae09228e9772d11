// Stand-in for Google Mobile Ads' ad response handler (not rebuilt).
package app.ads.overlay;

public interface AdResponseHandler {
}
