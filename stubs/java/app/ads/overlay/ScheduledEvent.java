// Stand-in for Google Mobile Ads' scheduled event (not rebuilt).
package app.ads.overlay;

public final class ScheduledEvent {
}
