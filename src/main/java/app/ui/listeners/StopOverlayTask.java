/*
 * Stops the overlay in two hops, mirroring MainActivityTask. Type 0, started on a background
 * thread by SwitchCheckListener, posts a type 1 copy to the main looper. Type 1 then marks the
 * overlay as disabled in CollectionStore and stops OverlayService.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.prefs.CollectionStore;
import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

import java.util.Objects;

public final class StopOverlayTask implements Runnable {
    public final int type;
    public final MainActivity activity;

    public final void run() {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                Objects.requireNonNull(mainActivity);
                // Continue on the main thread
                new Handler(Looper.getMainLooper()).post(new StopOverlayTask(mainActivity, 1));
                break;
            // Any non-zero type does the stop work directly on the thread that calls run.
            default:
                MainActivity activityOnMain = this.activity;
                Objects.requireNonNull(activityOnMain);
                // The stored flag is cleared before the service is stopped, so the saved state
                // already reads disabled when the service goes down.
                CollectionStore.setOverlayEnabled(false, activityOnMain);
                activityOnMain.stopService(new Intent(activityOnMain, OverlayService.class));
                break;
        }
    }

    public StopOverlayTask(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }
}
