// Stand-in for Google Mobile Ads' loading state (not rebuilt).
package app.ads.overlay;

public interface LoadingState {
    void complete();
}
