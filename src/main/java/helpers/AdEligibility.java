package helpers;

import android.app.Activity;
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

    /**
     * Leaves the calling screen. An ad could come first only when one is held, and none ever is,
     * so the screen finishes at once. Returns whether the device is online.
     */
    public static boolean check(Activity activity) {
        activity.finish();
        return isNetworkAvailable(activity);
    }
}
