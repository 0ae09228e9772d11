// Stand-in for Google Mobile Ads' offline ping database helper (not rebuilt).
package app.ads.overlay;

public final class OfflineDatabaseHelper {
}
