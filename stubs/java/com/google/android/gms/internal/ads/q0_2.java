// Stand-in for Google Mobile Ads' response chain completion (not rebuilt).
package com.google.android.gms.internal.ads;

import app.ads.overlay.Callback;
import app.ads.overlay.ResponseCollector;

public final class q0_2 implements Callback {
    public q0_2(ResponseCollector collector, Callback callback) {
    }

    @Override
    public void handleResult(Object result) {
    }

    @Override
    public void onError(Throwable t) {
    }
}
