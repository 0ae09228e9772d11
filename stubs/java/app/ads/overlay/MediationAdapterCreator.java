// Stand-in for Google Mobile Ads' mediation adapter creator (not rebuilt): carries nothing.
package app.ads.overlay;

public final class MediationAdapterCreator {
    public static MediationAdapterCreator create(ClientApiFactory clientApiFactory) {
        return new MediationAdapterCreator();
    }
}
