// Stand-in for Remote Config's ConfigCacheClient: the in-memory copy of one config file, read from and written to
// its storage client on an executor.
package q6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class d_2 {

    /** Cache clients by file name, one per file in the process. */
    public static final Map<String, d_2> d = new HashMap<>();

    public final ExecutorService a;

    /** The storage client. */
    public final j_2 b;

    /** The cached container; null until first read. */
    public Task<e_2> c;

    public d_2(ExecutorService executor, j_2 storageClient) {
        this.a = executor;
        this.b = storageClient;
    }

    /** Gets the container, reading the file when nothing is cached or the last read failed. */
    public synchronized Task<e_2> b() {
        if (c == null || (c.isComplete() && !c.isSuccessful())) {
            c = Tasks.call(a, b::read);
        }
        return c;
    }

    /**
     * Puts the container: it is the cached one at once, and the returned task completes with it once
     * the file is written.
     */
    public Task<e_2> c(e_2 container) {
        synchronized (this) {
            c = Tasks.forResult(container);
        }
        return Tasks.call(a, () -> {
            b.write(container);
            return container;
        });
    }
}
