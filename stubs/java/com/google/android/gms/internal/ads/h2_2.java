// Stand-in for Google Mobile Ads' ad WebView host (not rebuilt).
package com.google.android.gms.internal.ads;

import app.ads.overlay.SignalListener;

public final class h2_2 {
    public void X() {
    }

    public Object b1() {
        return new i2_2();
    }

    public void B0(String name, SignalListener listener) {
    }

    public Object E0() {
        return null;
    }
}
