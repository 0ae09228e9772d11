// Stand-in for Google Mobile Ads' event scheduler (not rebuilt): its listener hears how an event ended.
package app.ads.overlay;

public final class EventScheduler {
    public Listener listener;

    public interface Listener {
        void onComplete(ScheduledEvent event);

        void onFailure(ScheduledEvent event, Throwable t);
    }
}
