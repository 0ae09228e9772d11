// Stand-in for Google Mobile Ads' AdError under its renamed name (not rebuilt).
package ads;

public class AdFailure {
    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }
}
