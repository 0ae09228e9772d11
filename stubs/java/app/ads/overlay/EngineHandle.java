// Stand-in for Google Mobile Ads' JavaScript engine handle (not rebuilt).
package app.ads.overlay;

public interface EngineHandle {
    void handleFailure();
}
