// Stand-in for Google Mobile Ads' ad WebView client (not rebuilt).
package com.google.android.gms.internal.ads;

public final class AdWebViewClient {
    public void onPrepared() {
    }
}
