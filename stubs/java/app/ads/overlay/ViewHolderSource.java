// Stand-in for Google Mobile Ads' view holder source (not rebuilt).
package app.ads.overlay;

public interface ViewHolderSource {
}
