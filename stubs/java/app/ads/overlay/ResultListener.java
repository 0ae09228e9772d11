// Stand-in for Google Mobile Ads' result listener (not rebuilt).
package app.ads.overlay;

public interface ResultListener {
    void onResult(int code, Object value);
}
