/*
 * Vibrates the given vibrator once for 150 ms when run, whatever mode it was given, since each
 * branch of the switch does the same.
 */
package app.installed;

import android.os.Vibrator;

public final class VibrateTask implements Runnable {
    public final int mode;
    public final Vibrator vibrator;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.vibrator.vibrate(150L);
                return;
            default:
                this.vibrator.vibrate(150L);
                return;
        }
    }

    public VibrateTask(Vibrator vibrator, int mode) {
        this.mode = mode;
        this.vibrator = vibrator;
    }
}
