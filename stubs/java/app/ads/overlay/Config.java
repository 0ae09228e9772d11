// Stand-in for Google Mobile Ads' flag registry (not rebuilt).
package app.ads.overlay;

public final class Config {
    public static final Config INSTANCE = new Config();
    public final FlagValues flags = new FlagValues();
}
