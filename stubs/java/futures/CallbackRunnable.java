// Stand-in for Google Mobile Ads' runnable that hands a future's outcome to a callback (not rebuilt).
package futures;

import app.ads.overlay.AsyncResult;
import app.ads.overlay.Callback;

public final class CallbackRunnable implements Runnable {
    public CallbackRunnable(AsyncResult future, Callback callback) {
    }

    @Override
    public void run() {
    }
}
