/*
 * Robolectric tests for the soft keys page, with each key pressed by its index through press.
 * press shows the panel again, clicks the cell and returns the activity started, or null when the
 * key acted in place. One test grants notification policy access and device admin and checks the
 * ringer, system settings, lock and the screens opened. The other denies write-settings and grants
 * neither of those, then checks that the keys lead to permission screens or a toast.
 */
package app.panel;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.cell;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.page;
import static app.overlay.OverlayDriver.savePages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.ServiceHelper.MyAdminReceiver;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** The soft keys page: each key toggles its setting or opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SoftKeysPageTest {
    // The keys in the order the page lists them.
    private static final int SETTINGS = 0, LOCK = 1, SILENT = 2, HOTSPOT = 3, BRIGHTNESS = 4, ROTATE = 5, BLUETOOTH = 6;
    private EdgePanelWindow panel;
    private View keys;

    @Before
    public void setUp() {
        savePages("SoftKeys");
        panel = openPanel();
        keys = page(panel, 0);
    }

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    private Intent press(int key) {
        // A key that opens a screen hides the panel, so it is shown again before each press.
        panel.showPanel();
        cell(keys, key).performClick();
        return nextStarted();
    }

    private static int system(String name) {
        // The default of -1 marks a setting that was never written, which the denied case checks.
        return Settings.System.getInt(app().getContentResolver(), name, -1);
    }

    @Test
    public void eachKeyDoesItsJob() {
        // With these two grants, silent mode and lock act in place instead of asking for access.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        shadowOf((DevicePolicyManager) app().getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName(app(), MyAdminReceiver.class));
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);

        // Silent starts nothing, and a second press returns to normal ringing with the
        // interruption filter set to all.
        assertNull(press(SILENT));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        press(SILENT);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL,
                ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getCurrentInterruptionFilter());
        assertNull(press(BRIGHTNESS));
        // The brightness key sets the mode to 0, the manual mode.
        assertEquals(0, system(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertNull(press(ROTATE));
        // Rotate turns accelerometer rotation on, giving 1.
        assertEquals(1, system(Settings.System.ACCELEROMETER_ROTATION));
        press(LOCK);
        // With the admin active, lock locks the keyguard.
        assertTrue(((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());

        assertEquals(Settings.ACTION_SETTINGS, press(SETTINGS).getAction());
        assertEquals(View.GONE, panel.panelView.getVisibility());
        // The hotspot key opens the tether settings component directly.
        assertEquals("com.android.settings/.TetherSettings", press(HOTSPOT).getComponent().flattenToShortString());
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, press(BLUETOOTH).getAction());
    }

    @Test
    public void withoutTheirAccessTheKeysLeadToThePermissionScreens() {
        // Write-settings is denied through app ops, so brightness and rotate ask for it.
        // Notification policy access and admin are not granted here either.
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);

        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, press(SILENT).getAction());
        assertEquals(View.GONE, panel.panelView.getVisibility());
        Intent write = press(BRIGHTNESS);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, write.getAction());
        // The request carries this package in its data, so the settings screen opens on this app.
        assertEquals("package:" + app().getPackageName(), write.getDataString());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, press(ROTATE).getAction());
        // The mode is still unset (-1), so brightness wrote nothing.
        assertEquals(-1, system(Settings.System.SCREEN_BRIGHTNESS_MODE));

        // Without the admin, lock starts nothing and only shows a toast.
        assertNull(press(LOCK));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("admin access"));
        assertFalse(((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked());
    }
}
