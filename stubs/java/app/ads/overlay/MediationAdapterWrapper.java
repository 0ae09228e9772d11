// Stand-in for Google Mobile Ads' mediation adapter wrapper (not rebuilt).
package app.ads.overlay;

public final class MediationAdapterWrapper {
    public Object adapter;
}
