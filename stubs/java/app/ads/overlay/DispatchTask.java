// Stand-in for Google Mobile Ads' task that reports a holder as ready (not rebuilt).
package app.ads.overlay;

import app.core.dispatch.DispatchHolder;

public final class DispatchTask {
    public DispatchTask(DispatchHolder holder) {
    }
}
