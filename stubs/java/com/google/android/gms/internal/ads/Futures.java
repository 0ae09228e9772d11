// Stand-in for Google Mobile Ads' future helpers (not rebuilt).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import app.ads.overlay.AsyncResult;
import app.ads.overlay.FallbackFunction;
import app.web.NextResponseStep;

/**
 * catching and transform return the input unchanged, never running the fallback or step.
 */
public final class Futures {
    public static AsyncResult immediateFuture(Object value) {
        return (listener, executor) -> executor.execute(listener);
    }

    public static AsyncResult catching(AsyncResult input, Class<? extends Throwable> type, FallbackFunction fallback, Executor executor) {
        return input;
    }

    public static AsyncResult transform(AsyncResult input, NextResponseStep step, Executor executor) {
        return input;
    }
}
