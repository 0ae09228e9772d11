// Stand-in for Volley's VolleyError as the ads code names it (not rebuilt).
package app.ads.overlay;

public class LoadError extends Exception {
}
