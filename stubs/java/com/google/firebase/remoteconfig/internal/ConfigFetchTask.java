// Stand-in for Remote Config's fetch step over the fetched-configs cache: fetches unless the last fetch is newer
// than the minimum interval.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ConfigFetchTask implements Continuation<ConfigContainer, Task<ConfigFetchHandler.FetchResponse>> {

    public final ConfigFetchHandler fetchHandler;

    public final long minimumFetchIntervalInSeconds;

    public ConfigFetchTask(ConfigFetchHandler fetchHandler, long minimumFetchIntervalInSeconds) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<ConfigFetchHandler.FetchResponse> then(Task<ConfigContainer> cachedFetchConfigsTask) {
        return fetchHandler.fetchIfCacheExpired(cachedFetchConfigsTask, minimumFetchIntervalInSeconds);
    }
}
