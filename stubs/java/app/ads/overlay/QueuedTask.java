// Stand-in for Google Mobile Ads' queued task (not rebuilt).
package app.ads.overlay;

public final class QueuedTask {
}
