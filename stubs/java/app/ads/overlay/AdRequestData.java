// Stand-in for Google Mobile Ads' ad request data (not rebuilt).
package app.ads.overlay;

public final class AdRequestData {
    public AdRequestData(AdRequestBuilderData builder) {
    }
}
