// Stand-in for Google Mobile Ads' listenable future (not rebuilt).
package app.ads.overlay;

import java.util.concurrent.Executor;

public interface AsyncResult {
    void addListener(Runnable listener, Executor executor);
}
