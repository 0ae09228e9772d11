// Stand-in for Volley's DiskBasedCache.FileSupplier as the ads code names it (not rebuilt).
package app.ads.overlay;

import java.io.File;

public interface CacheDirSupplier {
    File getVolleyCacheDir();
}
