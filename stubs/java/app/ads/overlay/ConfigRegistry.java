// Stand-in for Google Mobile Ads' flag registry (not rebuilt).
package app.ads.overlay;

public final class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();
    public final FlagValues values = new FlagValues();
}
