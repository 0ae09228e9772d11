/*
 * Walks a fresh install from the launcher through the splash delay, the terms screen, the intro
 * and the main screen, then launches again and expects the splash to go straight to the main
 * screen. A preference listener counts change notifications for the "firstLaunch" key across both
 * launches. Started activities are read back from the application's shadow in order, so each
 * getNextStartedActivity call takes one start off the queue and the checks must follow the order
 * in which the screens start them.
 */
package calnodex.sidebar.edge.panel.Intro;

import static app.overlay.OverlayDriver.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.StartScreens;

/** First run: the terms, then the intro, then the main screen; later launches go straight to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after the test so that a later test that starts the splash does not find Remote
        // Config caches left over from this one.
        StartScreens.clearRemoteConfig();
    }

    @Test
    public void firstRunShowsTermsAndIntroOnceThenTheMainScreen() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        AtomicInteger marks = new AtomicInteger();
        // Counts only notifications for the "firstLaunch" key, so writes of other preferences
        // during start-up do not change the count.
        SharedPreferences.OnSharedPreferenceChangeListener counter = (p, key) -> {
            if ("firstLaunch".equals(key)) {
                marks.incrementAndGet();
            }
        };
        // Registered before the first launch, so that any write to the flag on the terms or intro
        // path is counted.
        prefs.registerOnSharedPreferenceChangeListener(counter);

        StartScreens.launch();
        // afterSplash idles the main looper for 3500 ms and returns the screen the splash started,
        // which on a fresh install must be the terms screen.
        TermsAndConditionsActivity terms = open(StartScreens.afterSplash());
        Button accept = terms.binding.acceptButton;
        // Accept stays disabled until the agree box is ticked.
        assertFalse(accept.isEnabled());
        terms.binding.privacyPolicyText.performClick();
        // Taking the privacy intent off the queue here means the next read, after accept, returns
        // the intro rather than this link.
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(app.getString(R.string.string_privacy_policy_link), privacy.getDataString());
        // Tick, untick and tick again: the button must follow the box both ways and end up
        // enabled, with the box ticked, before accept is pressed.
        terms.binding.agreeCheckBox.performClick();
        assertTrue(accept.isEnabled());
        terms.binding.agreeCheckBox.performClick();
        assertFalse(accept.isEnabled());
        terms.binding.agreeCheckBox.performClick();
        accept.performClick();
        assertTrue(terms.isFinishing());

        Intent introIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(AppIntroActivity.class.getName(), introIntent.getComponent().getClassName());
        AppIntroActivity intro = open(introIntent);
        intro.findViewById(R.id.doneButton).performClick();
        assertTrue(intro.isFinishing());
        Intent mainIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        open(mainIntent);

        // A later launch.
        StartScreens.launch();
        // On the second launch the splash must skip the terms and the intro.
        Intent later = StartScreens.afterSplash();
        assertEquals(MainActivity.class.getName(), later.getComponent().getClassName());
        open(later);
        // One notification over both launches means the flag changed once on the first run and was
        // not changed again on the later launch.
        assertEquals(1, marks.get());
        assertTrue(prefs.getBoolean("firstLaunch", false));
    }
}
