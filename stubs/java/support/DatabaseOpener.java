// Stand-in for Google Mobile Ads' offline ping database opener (not rebuilt).
package support;

import java.util.concurrent.Callable;

import app.ads.overlay.OfflineDatabaseHelper;

public final class DatabaseOpener implements Callable<Object> {
    public DatabaseOpener(OfflineDatabaseHelper helper) {
    }

    @Override
    public Object call() {
        return null;
    }
}
