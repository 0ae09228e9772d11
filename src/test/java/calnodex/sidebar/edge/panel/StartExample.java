package calnodex.sidebar.edge.panel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the app, with Robolectric as the host: launches the launcher activity as Android
 * would, lets the splash delay pass, and prints the screen that shows (its activity and its
 * visible texts). Not a test (surefire skips it); run it with
 * mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartExample {

    /** How long the splash screen stays up. */
    static final Duration SPLASH_DELAY = Duration.ofMillis(3500);

    @Test
    public void firstRun() throws Exception {
        System.out.println("== Fresh install");
        start();
    }

    @Test
    public void laterRuns() throws Exception {
        System.out.println("== After the first run (terms accepted)");
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstLaunch", true).commit();
        start();
    }

    static void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher's part: the MAIN/LAUNCHER activity of the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launchActivity(launch);
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(SPLASH_DELAY);
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            System.out.println("(no screen was started after the splash)");
            return;
        }
        print(launchActivity(next));
    }

    static Activity launchActivity(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
