// Stand-in for Google Mobile Ads' future helpers (not rebuilt).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import app.ads.overlay.AsyncResult;
import app.ads.overlay.FallbackFunction;
import app.web.NextResponseStep;

public final class r8_2 {
    public static AsyncResult a(Object value) {
        return (listener, executor) -> executor.execute(listener);
    }

    public static AsyncResult q(AsyncResult input, Class<? extends Throwable> type, FallbackFunction fallback, Executor executor) {
        return input;
    }

    public static AsyncResult u(AsyncResult input, NextResponseStep step, Executor executor) {
        return input;
    }
}
