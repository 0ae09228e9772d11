// Stand-in for Google Mobile Ads' offline ping (not rebuilt).
package app.ads.overlay;

public final class OfflinePing {
    public long timestamp;
    public String queryId;
    public String url;
    public int eventState;
}
