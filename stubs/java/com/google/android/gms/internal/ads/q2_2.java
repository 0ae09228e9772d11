// Stand-in for Google Mobile Ads' event reporter (not rebuilt): reporter (m), formatter (l) and what they report.
package com.google.android.gms.internal.ads;

public final class q2_2 {
    public Reporter m;
    public Formatter l;
    public Object j;
    public Info k;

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
