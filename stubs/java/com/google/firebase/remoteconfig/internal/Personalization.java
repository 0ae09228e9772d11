// Stand-in for Remote Config's Personalization: keeps the analytics provider that personalized values would be
// logged to. There is no analytics in this build, so nothing is logged.
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

public final class Personalization {

    public final Provider<AnalyticsConnector> analyticsConnector;

    public Personalization(Provider<AnalyticsConnector> analyticsConnector) {
        this.analyticsConnector = analyticsConnector;
    }
}
