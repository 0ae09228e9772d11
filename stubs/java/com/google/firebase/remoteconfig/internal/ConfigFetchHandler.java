// Stand-in for Remote Config's ConfigFetchHandler: fetches the configs from the backend unless the last fetch is
// newer than the minimum interval, and puts fetched values into the fetched-configs cache.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ConfigFetchHandler {

    /** The default minimum fetch interval: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);

    public final FirebaseInstallationsApi installations;

    public final Provider analyticsConnector;

    public final ExecutorService executor;

    public final Clock clock;

    public final Random random;

    public final ConfigCacheClient fetchedConfigsCache;

    public final ConfigFetchHttpClient httpClient;

    public final ConfigMetadataClient metadataClient;

    public final Map<String, String> customHttpHeaders;

    public ConfigFetchHandler(FirebaseInstallationsApi installations, Provider analyticsConnector,
                              ExecutorService executor, Clock clock, Random random,
                              ConfigCacheClient fetchedConfigsCache, ConfigFetchHttpClient httpClient,
                              ConfigMetadataClient metadataClient, Map<String, String> customHttpHeaders) {
        this.installations = installations;
        this.analyticsConnector = analyticsConnector;
        this.executor = executor;
        this.clock = clock;
        this.random = random;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.httpClient = httpClient;
        this.metadataClient = metadataClient;
        this.customHttpHeaders = customHttpHeaders;
    }

    public Task<FetchResponse> fetchIfCacheExpired(Task<ConfigContainer> cachedFetchConfigsTask,
                                                   long minimumFetchIntervalInSeconds) {
        Date currentTime = new Date(clock.currentTimeMillis());
        long lastFetchTime = metadataClient.getLastSuccessfulFetchTime();
        // The cached configs count as fresh only from the last fetch time plus the interval, with
        // no throttling or backoff check, unlike the Firebase SDK, which fails a fetch while a
        // backoff after server errors is in effect.
        if (cachedFetchConfigsTask.isSuccessful() && lastFetchTime != ConfigMetadataClient.NO_FETCH_YET
                && currentTime.getTime() < lastFetchTime + TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)) {
            return Tasks.forResult(new FetchResponse(currentTime, FetchResponse.LOCAL_STORAGE_USED, null));
        }
        FetchResponse fetchResponse;
        try {
            // The HTTP call runs here on the calling thread, with no installation ID or token
            // fetched first, unlike the Firebase SDK, which gets both from Firebase Installations
            // and then fetches on its executor.
            fetchResponse = httpClient.fetch(customHttpHeaders, currentTime);
        } catch (app.callback.RemoteConfigException e) {
            return Tasks.forException(e);
        }
        metadataClient.updateLastFetchAsSuccessfulAt(currentTime);
        if (fetchResponse.status != FetchResponse.BACKEND_UPDATES_FETCHED) {
            return Tasks.forResult(fetchResponse);
        }
        return fetchedConfigsCache.put(fetchResponse.fetchedConfigs)
                .onSuccessTask(executor, putContainer -> Tasks.forResult(fetchResponse));
    }

    /** The outcome of a fetch. */
    public static class FetchResponse {

        public static final int BACKEND_UPDATES_FETCHED = 0;
        public static final int BACKEND_HAS_NO_UPDATES = 1;
        public static final int LOCAL_STORAGE_USED = 2;

        public final Date fetchTime;

        public final int status;

        /** The fetched configs; null unless status is BACKEND_UPDATES_FETCHED. */
        public final ConfigContainer fetchedConfigs;

        public FetchResponse(Date fetchTime, int status, ConfigContainer fetchedConfigs) {
            this.fetchTime = fetchTime;
            this.status = status;
            this.fetchedConfigs = fetchedConfigs;
        }
    }
}
