// Stand-in for Google Mobile Ads' event reporter (not rebuilt): reporter, formatter and what they
// report.
package com.google.android.gms.internal.ads;

public final class EventReporter {
    public Reporter reporter;
    public Formatter formatter;
    public Object source;
    public Info info;

    public interface Reporter {
        void report(String event);
    }

    public interface Formatter {
        String format(Object source, Info info, boolean flag, String name, String value, String payload);
    }

    public static final class Info {
        public String payload;
    }
}
