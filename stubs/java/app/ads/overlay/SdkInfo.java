// Stand-in for Google Mobile Ads' adapter SDK version info (not rebuilt).
package app.ads.overlay;

public final class SdkInfo {
    public int version;
}
