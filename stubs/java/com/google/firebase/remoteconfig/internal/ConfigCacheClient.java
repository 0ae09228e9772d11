// Stand-in for Remote Config's ConfigCacheClient: the in-memory copy of one config file, read from and written to
// its storage client on an executor.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class ConfigCacheClient {

    /** Cache clients by file name, one per file in the process. */
    public static final Map<String, ConfigCacheClient> clientInstances = new HashMap<>();

    public final ExecutorService executor;

    public final ConfigStorageClient storageClient;

    /** The cached container; null until first read. */
    public Task<ConfigContainer> cachedContainerTask;

    public ConfigCacheClient(ExecutorService executor, ConfigStorageClient storageClient) {
        this.executor = executor;
        this.storageClient = storageClient;
    }

    /** Gets the container, reading the file when nothing is cached or the last read failed. */
    public synchronized Task<ConfigContainer> get() {
        if (cachedContainerTask == null || (cachedContainerTask.isComplete() && !cachedContainerTask.isSuccessful())) {
            cachedContainerTask = Tasks.call(executor, storageClient::read);
        }
        return cachedContainerTask;
    }

    /**
     * Puts the container: it is the cached one at once, and the returned task completes with it once
     * the file is written.
     */
    public Task<ConfigContainer> put(ConfigContainer container) {
        synchronized (this) {
            cachedContainerTask = Tasks.forResult(container);
        }
        return Tasks.call(executor, () -> {
            storageClient.write(container);
            return container;
        });
    }
}
