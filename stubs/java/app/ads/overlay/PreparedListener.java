// Stand-in for Google Mobile Ads' prepared listener (not rebuilt).
package app.ads.overlay;

public interface PreparedListener {
    void onPreparedChanged(boolean prepared);
}
