// Stand-in for Remote Config's ConfigMetadataClient: the fetch settings and the time of the last successful fetch,
// kept in the "frc_..._settings" preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public class ConfigMetadataClient {

    /** The time of the last successful fetch, before any. */
    public static final long NO_FETCH_YET = -1L;

    public final SharedPreferences frcMetadata;

    /** Held while the preferences are written. */
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    public long getLastSuccessfulFetchTime() {
        return frcMetadata.getLong("last_fetch_time_in_millis", NO_FETCH_YET);
    }

    public void updateLastFetchAsSuccessfulAt(Date fetchTime) {
        synchronized (frcInfoLock) {
            frcMetadata.edit().putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
        }
    }
}
