// Stand-in for Firebase Analytics' AnalyticsConnector (no analytics in this build: its provider gives null).
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
