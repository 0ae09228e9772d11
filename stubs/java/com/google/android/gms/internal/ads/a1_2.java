// Stand-in for Google Mobile Ads' JavaScript engine state (not rebuilt): lock (a) and state (g).
package com.google.android.gms.internal.ads;

public final class a1_2 {
    public final Object a = new Object();
    public int g;
}
