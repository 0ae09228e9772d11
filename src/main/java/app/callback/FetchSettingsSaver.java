/*
 * Writes the fetch timeout and the minimum fetch interval of a FetchSettings into the frcMetadata
 * preferences of remoteConfig.settings when call() runs, then returns null. Each value is stored
 * as a long under a key named for seconds, and commit() writes them synchronously.
 */
package app.callback;

import java.util.concurrent.Callable;

import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

public final class FetchSettingsSaver implements Callable {
    public final RemoteConfig config;
    public final FetchSettings settings;

    @Override
    public final Object call() {
        RemoteConfig remoteConfig = config;
        FetchSettings fetchSettings = settings;
        ConfigMetadataClient store = remoteConfig.settings;

        // Holding store.frcInfoLock keeps other holders of that lock out while both keys go through one
        // commit().
        synchronized (store.frcInfoLock) {
            store.frcMetadata.edit().putLong("fetch_timeout_in_seconds", fetchSettings.fetchTimeout).putLong("minimum_fetch_interval_in_seconds", fetchSettings.minimumFetchInterval).commit();
        }
        // There is no result to report, so null satisfies the Callable contract.
        return null;
    }

    public FetchSettingsSaver(RemoteConfig remoteConfig, FetchSettings fetchSettings) {
        this.config = remoteConfig;
        this.settings = fetchSettings;
    }
}
