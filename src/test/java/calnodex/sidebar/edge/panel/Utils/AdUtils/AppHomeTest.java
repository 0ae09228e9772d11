/*
 * Starts the app as SavedFrench, which saves French as the chosen language and installs the
 * manifest's providers before AppHome.onCreate runs. One test checks that an interstitial that
 * fails to show still opens the next screen, one that start-up applies the saved language, and one
 * when the app-open ad shows on a return to the app. The held ad classes only record show and the
 * callback, so the tests fire the ad callbacks by hand. AppHome's statics, the process lifecycle
 * owner and the default locale are shared across tests, so teardown puts each of them back.
 */
package calnodex.sidebar.edge.panel.Utils.AdUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Locale;

import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.EdgeMainSettingsActivity;
import calnodex.sidebar.edge.panel.StartScreens;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Application start: ads, the saved language and the app-open ad manager, then a first screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHomeTest.SavedFrench.class)
public class AppHomeTest {

    /**
     * The app as Android starts it for a user who chose French earlier: the manifest's providers
     * are installed before AppHome.onCreate runs.
     */
    public static class SavedFrench extends AppHome {
        @Override
        public void onCreate() {
            // commit writes synchronously, so the language is saved before super.onCreate reads
            // it.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("KEY_DEFAULT_LOCALE", "fr").commit();
            try {
                // attachInfo on a new instance runs the provider's onCreate with this application
                // as its context.
                for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                    ((ContentProvider) Class.forName(info.name).newInstance()).attachInfo(this, info);
                }
            } catch (Exception e) {
                // A provider that cannot be created fails the test at start-up instead of being
                // skipped.
                throw new AssertionError(e);
            }
            // Called last, so AppHome starts with the saved language and the providers in place.
            super.onCreate();
        }
    }

    /** An app-open ad that has loaded: it records where it is shown and its callback. */
    public static final class HeldAppOpenAd extends AppOpenAd {
        public Activity shownOn;
        public FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Records the activity only; nothing is displayed, so the test must call the callback
            // itself.
            shownOn = activity;
        }
    }

    /**
     * Null when a test builds no screen; teardown checks for that.
     */
    private ActivityController<MainActivity> screen;

    /** The user leaves the app and comes back to the same screen. */
    private void leaveAndComeBack() {
        // Stopping the only activity moves the process to the background after a short delay,
        // which the one-second idle lets pass before the screen restarts and the process returns
        // to the foreground.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
    }

    @After
    public void leaveTheProcessStopped() {
        // The process lifecycle is one static owner for every test: leave it stopped, without this
        // test's manager.
        if (screen != null) {
            // Destroys this test's screen so the shared process owner ends up stopped, with no
            // activity left started.
            screen.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // appOpenManager is static, so the manager added by this test's start is removed from the
        // shared lifecycle and will not be called in later tests.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(AppHome.appOpenManager);
        // Start-up set the default locale to French; English is restored for the tests that
        // follow.
        Locale.setDefault(Locale.ENGLISH);
        AppOpenManager.isInterstitialShowing = false;
        AppHome.interstitialAd = null;
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheNextScreen() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Runs the start variant first and then the finish variant on the same screen and with a
        // fresh ad each time.
        for (boolean finish : new boolean[]{false, true}) {
            StartScreens.HeldInterstitial ad = new StartScreens.HeldInterstitial();
            AppHome.interstitialAd = ad;
            if (finish) {
                AppHome.showInterstitialAndFinish(main, EdgeMainSettingsActivity.class, "");
            } else {
                AppHome.showInterstitialAndStart(main, EdgeMainSettingsActivity.class, "");
            }
            assertSame(main, ad.shownOn);
            // Failing to show must clear the showing flag and still start the settings screen,
            // finishing main only in the finish variant.
            ad.callback.onAdFailedToShowFullScreenContent(new AdError(0, "Ad failed to show", ""));
            assertFalse(AppOpenManager.isInterstitialShowing);
            assertEquals(EdgeMainSettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(finish, main.isFinishing());
        }
    }

    @Test
    public void startAppliesTheSavedLanguageAndAFirstScreenShowsNoAppOpenAd() {
        AppHome app = (AppHome) RuntimeEnvironment.getApplication();
        AppOpenManager manager = AppHome.appOpenManager;
        // Both the default locale and the application's resources must already carry the saved
        // language before any screen opens.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());

        screen = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = screen.get();
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The process came to the foreground: no ad was held, so one was asked for, and none came.
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd);
        // No activity was started, so the first screen is not covered by an app-open ad.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anAppOpenAdShowsOnComingBackOnlyWhenFreshAndNothingElseIsUp() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        AppOpenManager manager = AppHome.appOpenManager;
        HeldAppOpenAd ad = new HeldAppOpenAd();
        // A held ad loaded just now is fresh, so only the showing flag can stop it from showing.
        manager.appOpenAd = ad;
        manager.loadTime = System.currentTimeMillis();

        // While an interstitial is marked as showing, coming back shows no app-open ad.
        AppOpenManager.isInterstitialShowing = true;
        leaveAndComeBack();
        assertNull(ad.shownOn);

        AppOpenManager.isInterstitialShowing = false;
        leaveAndComeBack();
        assertSame(screen.get(), ad.shownOn);
        ad.callback.onAdShowedFullScreenContent();
        assertTrue(AppOpenManager.isInterstitialShowing);
        // Cleared so that a non-null value after dismissal proves that dismissing the ad asked for
        // a new one.
        manager.loadCallback = null;
        ad.callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isInterstitialShowing);
        assertNull(manager.appOpenAd);
        assertNotNull(manager.loadCallback);

        // Older than four hours: a new one is asked for instead.
        HeldAppOpenAd old = new HeldAppOpenAd();
        manager.appOpenAd = old;
        // Loaded 4 h and 1 s ago: now minus 14,400,000 ms minus 1,000 ms, just past the freshness
        // limit, so the ad is not shown.
        manager.loadTime = System.currentTimeMillis() - Duration.ofHours(4).toMillis() - 1000;
        // Cleared so that a non-null value after the return proves that a new ad was asked for.
        manager.loadCallback = null;
        leaveAndComeBack();
        assertNull(old.shownOn);
        assertNotNull(manager.loadCallback);

        // Turned off in the remote settings: none is asked for.
        screen.get().getSharedPreferences("REMOTE_PREFS_NAME", 0).edit().putString("KEY_VISIBILITY_AD_INTERSTITIAL_APP_RESUME", "0").commit();
        // With no ad held, a return would normally ask for one; the saved "0" must stop that.
        manager.appOpenAd = null;
        manager.loadCallback = null;
        leaveAndComeBack();
        assertNull(manager.loadCallback);
    }
}
