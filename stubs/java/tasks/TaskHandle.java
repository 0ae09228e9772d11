// Stand-in for Google Mobile Ads' task handle (not rebuilt): its event scheduler.
package tasks;

import app.ads.overlay.EventScheduler;

public final class TaskHandle {
    public EventScheduler scheduler;
}
