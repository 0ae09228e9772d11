// Stand-in for Remote Config's fetch step over the fetched-configs cache: fetches unless the last fetch is newer
// than the minimum interval.
package app.config;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.a_2;

public final class ConfigFetchTask implements Continuation<ConfigContainer, Task<a_2.a_3>> {

    public final a_2 fetchHandler;

    public final long minimumFetchIntervalInSeconds;

    public ConfigFetchTask(a_2 fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<a_2.a_3> then(Task<ConfigContainer> cachedFetchConfigsTask) {
        return fetchHandler.fetchIfCacheExpired(cachedFetchConfigsTask, minimumFetchIntervalInSeconds);
    }
}
