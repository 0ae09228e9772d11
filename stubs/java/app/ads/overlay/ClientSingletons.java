// Stand-in for Google Mobile Ads' client singletons (not rebuilt): INSTANCE.clientApiFactory is the
// client API factory.
package app.ads.overlay;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public final ClientApiFactory clientApiFactory = new ClientApiFactory();
}
