// Stand-in for the desugar runtime's weak key of suppressed exceptions, as the ads code names it.
package app.ads.overlay;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableKey extends WeakReference<Throwable> {
    public ThrowableKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
    }
}
