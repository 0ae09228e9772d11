package calnodex.sidebar.edge.panel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import calnodex.sidebar.edge.panel.Activities.SplashActivity;

/**
 * What the start tests share: the host's part (the launcher start, the splash delay), waiting for
 * the app's own worker threads, and an interstitial that is held, as the ad SDK would give one.
 */
public final class StartScreens {

    private StartScreens() {
    }

    /** Starts the MAIN/LAUNCHER activity of the manifest, as the launcher does. */
    public static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (SplashActivity) open(launch);
    }

    /** Lets the splash delay pass and gives the screen it started. */
    public static Intent afterSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen an intent names, as Android does when the app starts it. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: the app's worker threads post back to it. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Forgets the Remote Config caches kept in static maps, which hold the last test's files. */
    public static void clearRemoteConfig() {
        q6.j_2.c.clear();
        q6.d_2.d.clear();
    }

    /** An interstitial that has loaded: it records where it is shown and its callback. */
    public static final class HeldInterstitial extends k3.a_2 {
        public Activity shownOn;
        public b3.j_2 callback;

        @Override
        public void b(b3.j_2 callback) {
            this.callback = callback;
        }

        @Override
        public void d(Activity activity) {
            shownOn = activity;
        }
    }
}
