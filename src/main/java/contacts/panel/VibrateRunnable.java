/*
 * Runnable that makes the given Vibrator vibrate for 150 ms when run; kind is stored, but every
 * branch of run makes the same call.
 */
package contacts.panel;

import android.os.Vibrator;

public final class VibrateRunnable implements Runnable {
    public final int kind;
    public final Vibrator vibrator;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                vibrator.vibrate(150L);
                return;
            case 1:
                vibrator.vibrate(150L);
                return;
            default:
                vibrator.vibrate(150L);
                return;
        }
    }

    /**
     * Both branches store the same vibrator.
     */
    public VibrateRunnable(Vibrator vibrator, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.vibrator = vibrator;
                return;
            default:
                this.vibrator = vibrator;
                return;
        }
    }

}
