// Stand-in for Google Mobile Ads' client API factory (not rebuilt): carries nothing.
package app.ads.overlay;

public class ClientApiFactory {
}
