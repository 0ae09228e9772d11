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

public class a_2 {

    /** The default minimum fetch interval: 12 hours. */
    public static final long i = TimeUnit.HOURS.toSeconds(12);

    public final FirebaseInstallationsApi installations;

    public final Provider analyticsConnector;

    public final ExecutorService c;

    public final Clock clock;

    public final Random random;

    /** The fetched-configs cache. */
    public final ConfigCacheClient e;

    public final ConfigFetchHttpClient httpClient;

    /** The metadata client. */
    public final b_2 g;

    public final Map<String, String> customHttpHeaders;

    public a_2(FirebaseInstallationsApi installations, Provider analyticsConnector, ExecutorService executor, Clock clock, Random random,
               ConfigCacheClient fetchedConfigsCache, ConfigFetchHttpClient httpClient, b_2 frcMetadata,
               Map<String, String> customHttpHeaders) {
        this.installations = installations;
        this.analyticsConnector = analyticsConnector;
        this.c = executor;
        this.clock = clock;
        this.random = random;
        this.e = fetchedConfigsCache;
        this.httpClient = httpClient;
        this.g = frcMetadata;
        this.customHttpHeaders = customHttpHeaders;
    }

    public Task<a_3> fetchIfCacheExpired(Task<ConfigContainer> cachedFetchConfigsTask, long minimumFetchIntervalInSeconds) {
        Date currentTime = new Date(clock.currentTimeMillis());
        long lastFetchTime = g.getLastSuccessfulFetchTime();
        if (cachedFetchConfigsTask.isSuccessful() && lastFetchTime != b_2.NO_FETCH_YET
                && currentTime.getTime() < lastFetchTime + TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)) {
            return Tasks.forResult(new a_3(currentTime, a_3.LOCAL_STORAGE_USED, null));
        }
        a_3 fetchResponse;
        try {
            fetchResponse = httpClient.fetch(customHttpHeaders, currentTime);
        } catch (app.callback.RemoteConfigException e) {
            return Tasks.forException(e);
        }
        g.updateLastFetchAsSuccessfulAt(currentTime);
        if (fetchResponse.status != a_3.BACKEND_UPDATES_FETCHED) {
            return Tasks.forResult(fetchResponse);
        }
        return e.put(fetchResponse.fetchedConfigs).onSuccessTask(c, putContainer -> Tasks.forResult(fetchResponse));
    }

    /** The outcome of a fetch. */
    public static class a_3 {

        public static final int BACKEND_UPDATES_FETCHED = 0;
        public static final int BACKEND_HAS_NO_UPDATES = 1;
        public static final int LOCAL_STORAGE_USED = 2;

        public final Date fetchTime;

        public final int status;

        /** The fetched configs; null unless status is BACKEND_UPDATES_FETCHED. */
        public final ConfigContainer fetchedConfigs;

        public a_3(Date fetchTime, int status, ConfigContainer fetchedConfigs) {
            this.fetchTime = fetchTime;
            this.status = status;
            this.fetchedConfigs = fetchedConfigs;
        }
    }
}
