// Stand-in for Google Mobile Ads' internal error data (not rebuilt).
package app.ads.overlay;

public final class fo {
}
