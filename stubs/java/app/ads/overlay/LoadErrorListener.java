// Stand-in for Volley's Response.ErrorListener as the ads code names it (not rebuilt).
package app.ads.overlay;

public interface LoadErrorListener {
    void onLoadFailed(LoadError error);
}
