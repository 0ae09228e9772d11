// Stand-in for Google Mobile Ads' show failure (not rebuilt).
package app.ads.overlay;

public class ShowFailedException extends Exception {
    public ShowFailedException(Throwable cause) {
        super(cause);
    }
}
