// Stand-in for Google Mobile Ads' LoadAdError under its renamed name (not rebuilt).
package ads;

public class AdLoadFailure {
    public final String message;

    public AdLoadFailure(String message) {
        this.message = message;
    }
}
