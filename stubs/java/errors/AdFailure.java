// Stand-in for Google Mobile Ads' AdError as the mediation code names it (not rebuilt).
package errors;

public class AdFailure {
    public final int code;
    public final String message;
    public final String domain;

    public AdFailure(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The form sent over the remote interface. */
    public AdFailure toInfo() {
        return this;
    }
}
