// Stand-in for Google Mobile Ads' future callback (not rebuilt).
package app.ads.overlay;

public interface Callback {
    void handleResult(Object result);

    void onError(Throwable t);
}
