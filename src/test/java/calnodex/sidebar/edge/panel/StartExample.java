package calnodex.sidebar.edge.panel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.overlay.OverlayDriver;
import calnodex.sidebar.edge.panel.Intro.TermsAndConditionsActivity;

/**
 * The start of the app, with Robolectric as the host: launches the launcher activity as Android
 * would, lets the splash delay pass, and prints the screen that shows (its activity and its
 * visible texts). Not a test (surefire skips it); run it with
 * mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartExample {

    @Test
    public void firstRun() {
        System.out.println("== Fresh install");
        start();
    }

    @Test
    public void laterRuns() {
        System.out.println("== After the first run (terms accepted on screen, the app started again)");
        StartScreens.launch();
        TermsAndConditionsActivity terms = OverlayDriver.open(StartScreens.afterSplash());
        terms.binding.agreeCheckBox.setChecked(true);
        terms.binding.acceptButton.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        start();
    }

    static void start() {
        // The launcher's part: the MAIN/LAUNCHER activity of the manifest, then the splash delay.
        print(StartScreens.launch());
        Intent next = StartScreens.afterSplash();
        if (next == null) {
            System.out.println("(no screen was started after the splash)");
            return;
        }
        print(OverlayDriver.open(next));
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
