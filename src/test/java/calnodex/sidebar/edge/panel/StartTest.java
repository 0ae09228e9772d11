package calnodex.sidebar.edge.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.Activities.SplashActivity;
import calnodex.sidebar.edge.panel.Intro.TermsAndConditionsActivity;

/** The launcher activity, as Android starts it, hands off to the next screen after the splash delay. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent screenAfterSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void freshInstallShowsTheTerms() {
        assertEquals(TermsAndConditionsActivity.class.getName(), screenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void laterLaunchShowsTheMainScreen() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("firstLaunch", true).commit();
        Intent next = screenAfterSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
