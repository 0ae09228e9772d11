/*
 * Shows an app open ad when the app returns to the foreground. It tracks the visible activity
 * through activity lifecycle callbacks and receives process ON_START events through
 * AppOpenManager_LifecycleAdapter. On ON_START it shows the cached ad if one was loaded less than
 * four hours ago and no interstitial is showing. Otherwise, when the visibility preference is "1",
 * it calls fetchAd, which builds a request through a remote ad manager; the load callback stores
 * the ad and its load time. The static application and ad unit id are set once by the constructor,
 * which AppHome calls in onCreate.
 */
package calnodex.sidebar.edge.panel.Utils.AdUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.callbacks.AppOpenCallback;

import app.prefs.PreferenceStore;

import calnodex.sidebar.edge.panel.R;

import app.ads.overlay.AdManager;
import app.ads.overlay.AdRequestBuilderData;
import app.ads.overlay.AdRequestConverter;
import app.ads.overlay.AdRequestData;
import app.ads.overlay.AdSizeParcel;
import app.ads.overlay.AppOpenAdManagerCreator;
import app.ads.overlay.AppOpenLoadCallbackWrapper;
import app.ads.overlay.AppOpenOrientation;
import app.ads.overlay.ClientApiFactory;
import app.ads.overlay.ClientSingletons;
import app.ads.overlay.MediationAdapterCreator;

import support.Logger;

import java.util.Date;
import java.util.Objects;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Set while an interstitial is on screen so that no app open ad is shown over it
     */
    public static boolean isInterstitialShowing = false;
    public static String appResumeAdUnitId;
    /**
     * LOG_TAG captures tag that helps track things in LogCat
     */
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * application holds the reference to the Application class
     */
    public static AppHome application;
    /**
     * appOpenAd provides reference to the AppOpen ad
     */
    public AppOpenAd appOpenAd = null;
    /**
     * loadCallback holds the AppOpen ad fetch callback
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * currentActivity has reference of the current activity
     */
    public Activity currentActivity;

    /**
     * loadTime holds the time instant when Ad was last fetched
     */
    public long loadTime = 0;

    /**
     * AppOpenManager ctor
     *
     * @param myApplication class to inject in AppOpenManager
     */
    public AppOpenManager(AppHome myApplication) {
        // The static field keeps the application that fetchAd later uses as the context for
        // loading.
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        // Process-wide ON_START events reach onStart through AppOpenManager_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Read once here; fetchAd passes this id to the ad manager it creates.
        appResumeAdUnitId = myApplication.getResources().getString(R.string.AD_INTERSTITIAL_APP_RESUME);
    }

    /**
     * fetchAd fetches ad if not already available
     */
    public void fetchAd() {
        // A fresh cached ad makes this a no-op, so repeated foreground events do not start
        // overlapping loads.
        if (!isAdAvailable()) {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(Object ad) {
                            appOpenAd = (AppOpenAd) ad;
                            // The load time in milliseconds drives the four-hour expiry in
                            // isAdAvailable.
                            loadTime = (new Date()).getTime();
                        }

                        // On failure the fields stay as they were, so a later ON_START can fetch
                        // again if the preference allows.
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }

                    };
            // Request that registers a test device
            AdRequestBuilderData requestBuilder = new AdRequestBuilderData();
            requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
            AdRequestData request = new AdRequestData(requestBuilder);
            AppHome app = application;
            String adUnitId = appResumeAdUnitId;
            AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
            // Both checks throw before any remote work if the application or unit id is null.
            Preconditions.checkNotNull(app, "Context cannot be null.");
            Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
            MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
            AdRequestConverter requestConverter = AdRequestConverter.INSTANCE;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                AdSizeParcel adSize = AdSizeParcel.appOpen();
                ClientApiFactory clientFactory = ClientSingletons.INSTANCE.clientApiFactory;
                Objects.requireNonNull(clientFactory);
                // When create returns null, nothing is loaded and no callback fires.
                AdManager remoteAd = (AdManager) new AppOpenAdManagerCreator(clientFactory, app, adSize, adUnitId, adapterCreator, 1).create(app, false);
                AppOpenOrientation orientation = new AppOpenOrientation(1);
                if (remoteAd != null) {
                    remoteAd.setAppOpenOrientation(orientation);
                    remoteAd.setAppOpenLoadCallback(new AppOpenLoadCallbackWrapper(callback, adUnitId));
                    remoteAd.loadAd(requestConverter.convert(app, request));
                }
            } catch (RemoteException e) {
                // A remote failure is only logged as a warning; appOpenAd and loadTime are
                // unchanged.
                Logger.logWarningWithCause("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * isAdAvailable returns true if ad is available to show
     */
    public boolean isAdAvailable() {
        // An ad counts only if it exists and is younger than 4 hours (14,400,000 ms): one loaded
        // 14,399,999 ms ago is available, one loaded 14,400,000 ms ago is not.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * wasLoadTimeLessThanNHoursAgo returns true if Ad was loaded under n hours ago
     *
     * @param numHours Number of hours
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Before any load, loadTime is 0, so the difference is the full current time and the check
        // fails; appOpenAd is also null then.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Started and resumed both record the activity, so onStart has the one most recently
        // brought forward to show the ad on.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        // Cleared when any activity is destroyed, not only the one being tracked.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // While an interstitial is showing, ON_START neither shows nor fetches an app open ad.
        if (!isInterstitialShowing) {
            if (!isInterstitialShowing && isAdAvailable()) {
                Log.e(LOG_TAG, "App Resume Will show ad.");
                // A callback bound to this manager is attached before show, and the ad is shown on
                // the tracked activity.
                AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);
            } else {
                Log.e(LOG_TAG, "App Resume Can not show ad.");
                Activity currAct = currentActivity;
                // The preference falls back to the resource default, and only the exact string "1"
                // lets a new ad be fetched.
                String appResumeEnabled = PreferenceStore.getString(currAct, "KEY_VISIBILITY_AD_INTERSTITIAL_APP_RESUME",
                        currAct.getResources().getString(R.string.VISIBILITY_AD_INTERSTITIAL_APP_RESUME));

                if (appResumeEnabled.equals("1")) {
                    fetchAd();
                }
            }
        }
        Log.d(LOG_TAG, "onStart");
    }
}
