// Stand-in for Google Mobile Ads' adapter response collector (not rebuilt).
package app.ads.overlay;

import java.util.concurrent.Executor;

public final class ResponseCollector {
    public Executor executor;

    public static void complete(ResponseCollector collector) {
    }
}
