// Stand-in for Remote Config's ConfigGetParameterHandler: the activated and defaults caches that values are read
// from, and the listeners told of each activated value read.
package q6;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class i_2 {

    /** Listeners told of each activated value read. */
    public final Set<BiConsumer<String, e_2>> a = new HashSet<>();

    public final Executor b;

    /** The activated configs. */
    public final d_2 c;

    /** The defaults. */
    public final d_2 d;

    public i_2(Executor executor, d_2 activatedConfigsCache, d_2 defaultConfigsCache) {
        this.b = executor;
        this.c = activatedConfigsCache;
        this.d = defaultConfigsCache;
    }

    /** The cache's container, waiting up to 5 s for a read in progress; null when there is none. */
    public static e_2 a(d_2 cacheClient) {
        Task<e_2> task = cacheClient.b();
        if (!task.isComplete()) {
            CountDownLatch latch = new CountDownLatch(1);
            task.addOnCompleteListener(Runnable::run, completed -> latch.countDown());
            try {
                latch.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return task.isComplete() && task.isSuccessful() ? task.getResult() : null;
    }
}
