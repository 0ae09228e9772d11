// Stand-in for Google Mobile Ads' adapter call failure (not rebuilt).
package app.ads.overlay;

public class AdapterCallException extends Exception {
    public AdapterCallException(Throwable cause) {
        super(cause);
    }
}
