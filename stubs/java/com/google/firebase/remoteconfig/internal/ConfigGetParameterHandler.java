// Stand-in for Remote Config's ConfigGetParameterHandler: the activated and defaults caches that values are read
// from, and the listeners told of each activated value read.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ConfigGetParameterHandler {

    /** Listeners told of each activated value read. */
    public final Set<BiConsumer<String, ConfigContainer>> listeners = new HashSet<>();

    public final Executor executor;

    public final ConfigCacheClient activatedConfigsCache;

    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(Executor executor, ConfigCacheClient activatedConfigsCache,
                                     ConfigCacheClient defaultConfigsCache) {
        this.executor = executor;
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    /** The cache's container, waiting up to 5 s for a read in progress; null when there is none. */
    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cacheClient) {
        Task<ConfigContainer> task = cacheClient.get();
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
