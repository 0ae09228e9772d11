// Stand-in for Google Mobile Ads' response chain completion (not rebuilt).
package com.google.android.gms.internal.ads;

import app.ads.overlay.Callback;
import app.ads.overlay.ResponseCollector;

public final class ResponseChainCompletion implements Callback {
    public ResponseChainCompletion(ResponseCollector collector, Callback callback) {
    }

    @Override
    public void handleResult(Object result) {
    }

    @Override
    public void onError(Throwable t) {
    }
}
