// Stand-in for Google Mobile Ads' signal generator (not rebuilt).
package app.web;

public final class SignalGenerator {
    public final RequestIdCache requestCache = new RequestIdCache();

    public static void logEvent(SignalGenerator generator, String event, String key, String value) {
    }
}
