/*
 * Starts the overlay in two hops. Type 0 runs on a background thread and posts a type 1 copy of
 * itself to the main looper. Type 1 then starts the overlay service and updates the activity's
 * state. SwitchCheckListener creates the type 0 task.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import calnodex.sidebar.edge.panel.Activities.MainActivity;

import java.util.Objects;

public final class MainActivityTask implements Runnable {
    public final int type;
    public final MainActivity activity;

    public final void run() {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                Objects.requireNonNull(mainActivity);
                // Continue on the main thread
                new Handler(Looper.getMainLooper()).post(new MainActivityTask(mainActivity, 1));
                return;
            // Type 1, and any other non-zero value, ends up here and touches the activity, which
            // is why type 0 hands this work to the main looper instead of running it on its own
            // thread.
            default:
                MainActivity activityOnMain = this.activity;
                activityOnMain.startOverlayService();
                this.activity.updateState(false, true);
                return;
        }
    }

    public MainActivityTask(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }
}
