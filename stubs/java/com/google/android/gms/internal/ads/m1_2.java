// Stand-in for Google Mobile Ads' crash reporter (not rebuilt).
package com.google.android.gms.internal.ads;

public final class m1_2 {
    public static m1_2 d(Object context, Object versionInfo) {
        return new m1_2();
    }

    public void a(Throwable t, String where) {
    }
}
