// Stand-in for Google Mobile Ads' listening executor (not rebuilt).
package app.ads.overlay;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public interface ListeningExecutor extends Executor {
    AsyncResult submit(Callable<?> task);
}
