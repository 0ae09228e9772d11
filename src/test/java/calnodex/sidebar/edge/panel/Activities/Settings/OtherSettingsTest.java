/*
 * Drives the other-settings screen against a running overlay and checks that each switch writes
 * its preference and that the open panel picks the change up. The service's static overlayWindow
 * field is shared between tests, so it is cleared after each one. The lock switch depends on
 * device admin. The first test sets an active admin on the policy shadow before clicking it. The
 * second leaves admin absent and expects the click to open the admin request and leave the switch
 * off.
 */
package calnodex.sidebar.edge.panel.Activities.Settings;

import static app.overlay.OverlayDriver.doubleTap;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.open;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.prefs;
import static app.overlay.OverlayDriver.savePages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.overlay.EdgeHandleOverlay;
import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.ServiceHelper.MyAdminReceiver;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** Other settings: full screen, double tap opens the panel, double tap locks. */
@RunWith(RobolectricTestRunner.class)
public class OtherSettingsTest {

    @After
    public void tearDown() {
        // overlayWindow is static, so a window left by one test would otherwise be seen by the
        // next.
        OverlayService.overlayWindow = null;
    }

    @Test
    public void fullScreenDoubleTapAndLockReachTheRunningOverlay() {
        // One saved page is enough to give openPanel something to show.
        savePages("Applications");
        openPanel();
        EdgeHandleOverlay overlay = OverlayService.overlayWindow;
        // Masking with the fullscreen flag keeps only that bit, so other system UI flags on the
        // panel view don't affect the check; full screen starts out on.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, overlay.panel.panelView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The panel is hidden first so that the later double tap on the handle is what makes it
        // visible again.
        overlay.panel.hidePanel();
        OtherSettingsActivity screen = open(OtherSettingsActivity.class);
        assertTrue(screen.binding.fullScreenSwitch.isChecked());
        assertFalse(screen.binding.doubleTapSwitch.isChecked());
        assertFalse(screen.binding.doubleTapLockSwitch.isChecked());

        screen.binding.fullScreenSwitch.performClick();
        assertFalse(prefs().getBoolean("FULLSCREEN", true));
        screen.binding.doubleTapSwitch.performClick();
        assertTrue(prefs().getBoolean("DOUBLE_TAP", false));
        // Without an active admin the lock switch asks for device admin instead of saving, as the
        // second test shows; setting the admin on the shadow lets this click save at once.
        DevicePolicyManager admin = (DevicePolicyManager) screen.getSystemService("device_policy");
        shadowOf(admin).setActiveAdmin(new ComponentName(screen, MyAdminReceiver.class));
        screen.binding.doubleTapLockSwitch.performClick();
        assertTrue(prefs().getBoolean("DOUBLE_TAP_LOCK", false));

        EdgePanelWindow panel = overlay.panel;
        assertEquals(View.GONE, panel.panelView.getVisibility());
        // The tap at (10, 100) on the handle opens the panel only because DOUBLE_TAP was just
        // turned on.
        doubleTap(overlay.handleView, 10, 100);
        assertEquals(View.VISIBLE, panel.panelView.getVisibility());
        // The fullscreen bit is now clear, so switching full screen off reached the panel that was
        // already running.
        assertEquals(0, panel.panelView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        screen.binding.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLockAsksForDeviceAdminAndStaysOffWithoutIt() {
        ActivityController<OtherSettingsActivity> controller = Robolectric.buildActivity(OtherSettingsActivity.class).setup();
        OtherSettingsActivity screen = controller.get();
        screen.binding.doubleTapLockSwitch.performClick();
        // nextStarted gives the intent the click started, here the device admin request, and the
        // preference stays unsaved.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, nextStarted().getAction());
        assertFalse(prefs().getBoolean("DOUBLE_TAP_LOCK", false));

        // Back from the admin screen without activating it.
        controller.pause().resume();
        // No admin was set while away, so once the activity resumes the switch must read off
        // again.
        assertFalse(screen.binding.doubleTapLockSwitch.isChecked());
    }
}
