/*
 * Covers three flows on the main screen. Without overlay permission, the switch opens the system
 * screen for managing this package's overlay permission. When the user comes back, OverlayService
 * and the success screen start only if the permission now holds, and the switch, status text and
 * stored enabled flag turn on; a second click stops the service and turns all three off. A refused
 * permission leaves all three off with the permission status. The drawer and menu entries start
 * settings, share, rate, the intro and the edge manager, with the edge manager waiting on a held
 * interstitial when one is set.
 */
package calnodex.sidebar.edge.panel.Activities;

import static app.overlay.OverlayDriver.await;
import static app.overlay.OverlayDriver.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import app.prefs.CollectionStore;
import calnodex.sidebar.edge.panel.Activities.Settings.EdgeMainSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.Intro.AppIntroActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;
import calnodex.sidebar.edge.panel.StartScreens;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;

/** The main screen: the edge screen switch, the drawer and the menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The store link for this package, used by both share and rate.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=calnodex.sidebar.edge.panel";

    /**
     * The application whose shadow records every activity and service started in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppHome.interstitialAd = null;
    }

    /**
     * Each call consumes the next started activity from the application's queue, so two calls in a
     * row return two different starts.
     */
    private String nextScreen() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theSwitchAsksForTheOverlayPermissionStartsTheEdgeScreenAndStopsIt() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = open(MainActivity.class);
        assertFalse(main.binding.overlaySwitch.isChecked());
        assertEquals(app.getString(R.string.status_disabled), main.binding.statusText.getText().toString());

        main.binding.overlaySwitch.performClick();
        ShadowActivity shadow = shadowOf(main);
        // The permission request is queued after the click rather than during it, so the test
        // waits until it appears.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult ask = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        assertEquals("package:" + app.getPackageName(), ask.intent.getDataString());
        // Nothing is started before the permission is granted.
        assertNull(shadowOf(app).getNextStartedService());

        // The user allows it and comes back.
        ShadowSettings.setCanDrawOverlays(true);
        // The result code is RESULT_CANCELED here and also in the refusal test, yet the outcomes
        // differ, so the screen goes by the permission state and not by the result code.
        shadow.receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertEquals(OverlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ServiceEnableSuccessActivity enabled = open(shadowOf(app).getNextStartedActivity());
        enabled.binding.okButton.performClick();
        assertTrue(enabled.isFinishing());
        assertTrue(main.binding.overlaySwitch.isChecked());
        assertEquals(app.getString(R.string.status_enabled), main.binding.statusText.getText().toString());
        assertTrue(CollectionStore.isOverlayEnabled(app));

        // Android now lists the service as running; the screen opened again shows it on.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, OverlayService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        MainActivity again = open(MainActivity.class);
        assertTrue(again.binding.overlaySwitch.isChecked());
        assertEquals(app.getString(R.string.status_enabled), again.binding.statusText.getText().toString());

        again.binding.overlaySwitch.performClick();
        // Turning off completes after the click returns, so the test waits for the stored flag to
        // clear before checking the stopped service.
        await(() -> !CollectionStore.isOverlayEnabled(app));
        assertEquals(OverlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(again.binding.overlaySwitch.isChecked());
        assertEquals(app.getString(R.string.status_disabled), again.binding.statusText.getText().toString());
        assertFalse(CollectionStore.isOverlayEnabled(app));
    }

    @Test
    public void refusingTheOverlayPermissionLeavesTheEdgeScreenOff() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = open(MainActivity.class);
        main.binding.overlaySwitch.performClick();
        ShadowActivity shadow = shadowOf(main);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        // The permission is still refused when the result arrives, so no service may start.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(main.binding.overlaySwitch.isChecked());
        assertEquals(app.getString(R.string.status_permission), main.binding.statusText.getText().toString());
        assertFalse(CollectionStore.isOverlayEnabled(app));
    }

    @Test
    public void eachDrawerAndMenuEntryOpensItsScreen() {
        MainActivity main = open(MainActivity.class);
        // Back with the drawer open closes the drawer, not the screen.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back closes it and does not finish the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.binding.drawerSettings.performClick();
        assertEquals(EdgeMainSettingsActivity.class.getName(), nextScreen());

        main.binding.drawerShare.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is a single space followed by the store link.
        assertEquals(" " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        main.binding.drawerRate.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        main.binding.howToUseButton.performClick();
        Intent howTo = shadowOf(app).getNextStartedActivity();
        assertEquals(AppIntroActivity.class.getName(), howTo.getComponent().getClassName());
        // The intro is told it is the info screen by an extra whose key and value are both
        // "INFO_SCREEN".
        assertEquals("INFO_SCREEN", howTo.getStringExtra("INFO_SCREEN"));
        Activity intro = open(howTo);
        intro.findViewById(R.id.doneButton).performClick();
        assertTrue(intro.isFinishing());
        // Done on the intro finishes it and starts no other screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The edge manager, from the menu and from the drawer: the same screen with and without an ad.
        for (View edgeManager : new View[]{main.binding.edgeManagerButton, main.binding.drawerEdgeManager}) {
            // With no ad held, the click starts the manager at once.
            AppHome.interstitialAd = null;
            edgeManager.performClick();
            assertEquals(OverlayPanelsManagerActivity.class.getName(), nextScreen());

            StartScreens.HeldInterstitial ad = new StartScreens.HeldInterstitial();
            AppHome.interstitialAd = ad;
            edgeManager.performClick();
            assertSame(main, ad.shownOn);
            // With an ad held, the click shows it on the main screen and starts nothing until the
            // ad is dismissed.
            assertNull(shadowOf(app).getNextStartedActivity());
            ad.callback.onAdShowedFullScreenContent();
            ad.callback.onAdDismissedFullScreenContent();
            assertEquals(OverlayPanelsManagerActivity.class.getName(), nextScreen());
        }
    }
}
