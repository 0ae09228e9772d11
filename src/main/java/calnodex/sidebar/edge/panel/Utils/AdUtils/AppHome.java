/*
 * Application subclass that starts the mobile ads SDK when the process starts, keeps one
 * interstitial ad in a static field shared by every activity, and applies the saved app locale.
 * loadInterstitialAd fills that field, and the two show methods use it: they show the ad and start
 * the next activity only from its dismiss or show-failed callback, or start it at once when no ad
 * is ready or ads are not allowed. While an interstitial is on screen the static
 * AppOpenManager.isInterstitialShowing flag is set, which keeps AppOpenManager from showing an app
 * open ad over it. onCreate builds appOpenManager after the ads setup and then sets the locale,
 * and onConfigurationChanged applies that locale again.
 */
package calnodex.sidebar.edge.panel.Utils.AdUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import helpers.AdEligibility;

import app.ads.callbacks.AppHomeAdListener;

import app.prefs.GeneralSettings;
import app.locale.LocaleHelper;

import calnodex.sidebar.edge.panel.R;

import app.ads.overlay.Config;
import app.ads.overlay.ConfigFlag;
import app.ads.overlay.Flags;
import app.ads.overlay.InitializationCompleteNotifier;
import app.ads.overlay.InitializationHelper;
import app.ads.overlay.InitializationStatusTask;
import app.ads.overlay.MainThread;
import app.ads.overlay.MediationAdapterCreator;

import support.Logger;

import java.util.Locale;
import java.util.Objects;

public class AppHome extends Application {


    /**
     * Created once in onCreate; the show methods check it for null before setting the app open
     * manager's interstitial flag.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppOpenManager appOpenManager;
    /**
     * Holds at most one loaded interstitial: set on a successful load, cleared when loading fails
     * or once the ad has been shown, so a null value means the next show call starts its activity
     * without an ad.
     */
    public static InterstitialAd interstitialAd;
    public Context appContext;

    /**
     * The ad unit id comes from the "REMOTE_PREFS_NAME" preferences under
     * "KEY_AD_INTERSTITIAL_MAIN_SCREEN", falling back to the resource string when the key is
     * absent.
     */
    public static void loadInterstitialAd(Context context) {
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        String defaultId = context.getResources().getString(R.string.AD_INTERSTITIAL_MAIN_SCREEN);
        String adUnitId = context.getSharedPreferences(
                "REMOTE_PREFS_NAME",
                Context.MODE_PRIVATE)
                .getString("KEY_AD_INTERSTITIAL_MAIN_SCREEN", defaultId);
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                interstitialAd = (InterstitialAd) ad;
                Log.e("TAG", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", loadAdError.message);
                // Clearing the field on failure makes the show methods take their no-ad path
                // instead of showing a stale ad.
                interstitialAd = null;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        AppHomeAdListener myInitListener = new AppHomeAdListener(this);
        // Initializes the Mobile Ads SDK; the listener is notified once initialization completes
        MobileAdsSettingManager adsSettings = MobileAdsSettingManager.getInstance();
        // Holding the manager's lock makes checking and changing the initializing and initialized
        // state one step, so two callers cannot both start initialization.
        synchronized (adsSettings.lock) {
            // Another initialization is already running, so only the listener is queued to be told
            // when it completes.
            if (adsSettings.initializing) {
                MobileAdsSettingManager.getInstance().listeners.add(myInitListener);
            } else if (adsSettings.initialized) {
                adsSettings.getInitializationStatus();
                Context context = appContext;
                getString(R.string.AD_INTERSTITIAL_SPLASH_SCREEN);
                loadInterstitialAd(context);
            } else {
                // Marked as initializing before the listener is queued and work begins, so a
                // concurrent caller takes the first branch and only queues its listener.
                adsSettings.initializing = true;
                MobileAdsSettingManager.getInstance().listeners.add(myInitListener);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The helper is created lazily the first time and reused after that.
                    if (InitializationHelper.instance == null) {
                        InitializationHelper.instance = new InitializationHelper(12);
                    }
                    InitializationHelper.instance.initialize(this, null);
                    adsSettings.connect(this);
                    adsSettings.remote.setInitializationListener(new InitializationCompleteNotifier(adsSettings));
                    adsSettings.remote.setAdapterCreator(new MediationAdapterCreator());
                    adsSettings.remote.initialize();
                    adsSettings.remote.registerApp(null, ObjectWrapper.wrap(null));
                    Objects.requireNonNull(adsSettings.requestConfiguration);
                    Objects.requireNonNull(adsSettings.requestConfiguration);
                    Flags.initialize(this);
                    ConfigFlag<Boolean> initFlag = Flags.initializationEnabled;
                    // When the initialization flag is off and the version string does not end in
                    // "0", a fallback status is stored and a status task is posted to the main
                    // thread with the listener, so the listener is still notified.
                    if (!Config.INSTANCE.flags.get(initFlag).booleanValue() && !adsSettings.getVersionString().endsWith("0")) {
                        Logger.logInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.fallbackStatus = new InitializationHelper(adsSettings);
                        MainThread.handler.post(new InitializationStatusTask(adsSettings, myInitListener));
                    }
                } catch (RemoteException e) {
                    // A remote failure is logged, and the manager stays marked as initializing
                    // with the listener still queued.
                    Logger.logErrorWithCause("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // Its constructor registers for activity and process lifecycle callbacks, so app open
        // handling starts from here.
        appOpenManager = new AppOpenManager(this);

        Log.e("TAG", "onCreate: " + GeneralSettings.getLocale(appContext));

        // The locale read from settings becomes both the JVM default and LocaleHelper.appLocale
        // before it is applied to the resources configuration.
        Locale.setDefault(LocaleHelper.appLocale = new Locale(GeneralSettings.getLocale(appContext)));
        LocaleHelper.applyLocale(this, getBaseContext().getResources().getConfiguration());


    }

    /**
     * When ads are allowed and an interstitial is loaded, newActivity is started only from the
     * dismiss callback, or the show-failed one. Otherwise it starts at once.
     */
    public static void showInterstitialAndStart(final Activity activity, final Class<? extends Activity> newActivity, String removeAdTag) {

        // When ads are not allowed, the else branch starts the activity with no ad.
        if (AdEligibility.canShowAds(activity)) {

            if (interstitialAd != null) {
                // Setting the flag before show keeps AppOpenManager.onStart from showing or
                // fetching an app open ad while the interstitial covers the screen.
                if (appOpenManager != null)
                    AppOpenManager.isInterstitialShowing = true;
                interstitialAd.show(activity);
            } else {
                Intent next = new Intent(activity, newActivity);
                activity.startActivity(next);
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            if (interstitialAd != null) {
                // Set the Fullscreen callback.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        if (appOpenManager != null)
                            AppOpenManager.isInterstitialShowing = false;

                        // A new interstitial is requested before moving on, so one can be ready
                        // for the next call.
                        loadInterstitialAd(activity);
                        Intent i = new Intent(activity, newActivity);

                        activity.startActivity(i);

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        //  show failed
                        Log.d("TAG", "The ad failed to show.");
                        if (appOpenManager != null)
                            AppOpenManager.isInterstitialShowing = false;
                        // On a show failure the flag is cleared and the activity starts just as it
                        // would after a dismissal, but no new ad is requested.
                        activity.startActivity(new Intent(activity, newActivity));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The shown ad is dropped so it cannot be shown twice; until the reload in
                        // the dismiss callback succeeds, calls take the no-ad path.
                        interstitialAd = null;

                        //  show succeeded
                        if (appOpenManager != null)
                            AppOpenManager.isInterstitialShowing = true;
                        Log.d("TAG", "The ad was shown.");

                    }
                });
            }
        } else {
            Intent i = new Intent(activity, newActivity);

            activity.startActivity(i);
        }

    }

    /**
     * Works like showInterstitialAndStart, but also finishes the calling activity after starting
     * newActivity. This happens when no ad is ready, when ads are not allowed, and in the dismiss
     * and show-failed callbacks.
     */
    public static void showInterstitialAndFinish(final Activity activity, final Class<? extends Activity> newActivity, String removeAdTag) {
        if (AdEligibility.canShowAds(activity)) {

            if (interstitialAd != null) {
                if (appOpenManager != null)
                    AppOpenManager.isInterstitialShowing = true;
                interstitialAd.show(activity);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(activity, newActivity);
                activity.startActivity(next);
                // Finishing right after startActivity swaps the calling activity for the new one.
                activity.finish();
            }

            if (interstitialAd != null) {
                // Set the Fullscreen callback.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        if (appOpenManager != null)
                            AppOpenManager.isInterstitialShowing = false;

                        // Reloads using the activity as context before it is finished on the next
                        // lines.
                        AppHome.loadInterstitialAd(activity);
                        Intent i = new Intent(activity, newActivity);
                        activity.startActivity(i);
                        activity.finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        //  show failed
                        Log.d("TAG", "The ad failed to show.");
                        if (appOpenManager != null)
                            AppOpenManager.isInterstitialShowing = false;
                        activity.startActivity(new Intent(activity, newActivity));
                        activity.finish();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clears the shared field so this ad is not shown again; the dismiss
                        // callback later requests the next one.
                        interstitialAd = null;

                        //  show succeeded
                        if (appOpenManager != null)
                            AppOpenManager.isInterstitialShowing = true;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
        } else {
            Intent i = new Intent(activity, newActivity);
            activity.startActivity(i);

            activity.finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.e("TAG", "onConfigurationChanged: ");

        super.onConfigurationChanged(newConfig);
        // The app's chosen locale is applied again to the new configuration after the system has
        // delivered it.
        LocaleHelper.applyLocale(this, newConfig);
    }

}
