// Stand-in for Google Mobile Ads' flag snapshot (not rebuilt): holds the map.
package app.ads.overlay;

import java.util.Map;

public final class ConfigSnapshot {
    public final Map flags;

    public ConfigSnapshot(Map flags) {
        this.flags = flags;
    }
}
