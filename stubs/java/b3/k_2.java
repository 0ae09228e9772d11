// Stand-in for Google Mobile Ads' LoadAdError (not rebuilt): the error a failed load reports.
package b3;

import com.google.android.gms.ads.AdError;

public class k_2 extends AdError {
    public k_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load of the stand-in ends with. */
    public static k_2 noFill() {
        return new k_2(3, "No fill.", "com.google.android.gms.ads");
    }
}
