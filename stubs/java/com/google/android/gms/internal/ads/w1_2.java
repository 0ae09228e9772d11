// Stand-in for Google Mobile Ads' runtime state (not rebuilt).
package com.google.android.gms.internal.ads;

public final class w1_2 {
    public Object e;
    public Object f;
}
