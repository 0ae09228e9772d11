package app.callback;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * Settings for fetch operations.
 */
public class FetchSettings {

    /**
     * The timeout for fetch requests, in seconds.
     */
    public final long fetchTimeout;

    /**
     * The minimum interval between fetches.
     */
    public final long minimumFetchInterval;

    public FetchSettings(Builder builder) {
        // Fixed at 60 seconds whatever the builder holds; only the interval comes from the
        // builder.
        this.fetchTimeout = 60L;
        this.minimumFetchInterval = builder.intervalSeconds;
    }

    /**
     * Builder for {@link FetchSettings}.
     */
    public static class Builder {

        /**
         * Defaults to ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS unless a caller sets it.
         */
        public long intervalSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

    }
}
