/*
 * Posts the overlay page refresh to the main looper, so a background thread can start it.
 */
package app.settings.listeners;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster implements Runnable {
    public static final MainThreadPoster INSTANCE;

    static {
        INSTANCE = new MainThreadPoster();
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(OverlayRefreshTask.INSTANCE);
    }
}
