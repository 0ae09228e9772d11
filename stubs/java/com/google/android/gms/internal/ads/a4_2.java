// Stand-in for Google Mobile Ads' ready notifier (not rebuilt).
package com.google.android.gms.internal.ads;

import app.ads.overlay.DispatchTask;

public final class a4_2 {
    public void f(DispatchTask task) {
    }
}
