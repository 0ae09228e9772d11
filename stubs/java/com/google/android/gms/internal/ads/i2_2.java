// Stand-in for Google Mobile Ads' ad WebView client (not rebuilt).
package com.google.android.gms.internal.ads;

public final class i2_2 {
    public void o() {
    }
}
