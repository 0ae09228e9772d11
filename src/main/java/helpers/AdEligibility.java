package helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.base.BaseActivity;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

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
     * Leaves the calling screen. When ads are allowed and AppHome holds an interstitial, it is
     * shown and the screen finishes once it is dismissed or fails to show; otherwise it finishes at once.
     */
    public static void check(final BaseActivity activity) {
        InterstitialAd ad = canShowAds(activity) ? AppHome.interstitialAd : null;
        activity.showInterstitialAd(ad, new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AppHome.loadInterstitialAd(activity);
                activity.finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                activity.finish();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared once shown, as AppHome does, so the same ad is never shown twice.
                AppHome.interstitialAd = null;
            }
        }, activity::finish);
    }
}
