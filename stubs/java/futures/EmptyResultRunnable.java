// Stand-in for Google Mobile Ads' runnable that reports an empty result (not rebuilt).
package futures;

import app.ads.overlay.Callback;

public final class EmptyResultRunnable implements Runnable {
    public final Callback callback;

    public EmptyResultRunnable(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.handleResult(null);
    }
}
