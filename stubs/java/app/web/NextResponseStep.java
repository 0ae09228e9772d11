// Stand-in for Google Mobile Ads' next step of an adapter response chain (not rebuilt).
package app.web;

import app.ads.overlay.AsyncResult;
import app.ads.overlay.Callback;
import app.ads.overlay.ResponseCollector;

public final class NextResponseStep {
    public NextResponseStep(ResponseCollector collector, Callback callback, AsyncResult next) {
    }
}
