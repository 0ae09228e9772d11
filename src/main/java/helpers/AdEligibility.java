package helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online. Ads are requested and shown only then; every caller falls back
 * to its no-ad path otherwise (and also when no ad is held).
 */
public class AdEligibility {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isInternetAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean canShowAds(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isEligible(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean check(Context context) {
        return isNetworkAvailable(context);
    }
}
