// Stand-in for Google Mobile Ads' crash reporter (not rebuilt).
package com.google.android.gms.internal.ads;

public final class CrashReporter {
    public static CrashReporter get(Object context, Object versionInfo) {
        return new CrashReporter();
    }

    public void report(Throwable t, String where) {
    }
}
