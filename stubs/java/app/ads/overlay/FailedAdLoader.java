// Stand-in for Google Mobile Ads' failed ad loader (not rebuilt): used when the loader could not be
// built; its loads fail too.
package app.ads.overlay;

public final class FailedAdLoader extends AdManager {
    public FailedAdLoader(AdLoaderFailure failure) {
    }
}
