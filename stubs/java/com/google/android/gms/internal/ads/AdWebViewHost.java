// Stand-in for Google Mobile Ads' ad WebView host (not rebuilt).
package com.google.android.gms.internal.ads;

import app.ads.overlay.SignalListener;

public final class AdWebViewHost {
    public void onPrepared() {
    }

    public Object getWebViewClient() {
        return new AdWebViewClient();
    }

    public void addSignalListener(String name, SignalListener listener) {
    }

    public Object getWebView() {
        return null;
    }
}
