/*
 * Sends system broadcasts through Robolectric and checks which services the app's receivers start.
 * The boot checks need both the stored overlay flag and the draw-over-apps permission. The restart
 * check destroys a running service and reads the last broadcast it sent, once for a service that
 * went away on its own and once after a user stop. The device-admin check resolves the receiver
 * from the manifest, so it tests the declaration and its policy rather than any receiver code.
 */
package calnodex.sidebar.edge.panel.ServiceHelper;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.prefs;
import static app.overlay.OverlayDriver.savePages;
import static app.overlay.OverlayDriver.startService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.admin.DeviceAdminInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import app.prefs.CollectionStore;

/** The boot, restart and device-admin receivers, as the system reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    /**
     * Each call takes one started service off the queue and returns null when the boot broadcast
     * started none.
     */
    private Intent serviceStartedOnBoot() {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        return shadowOf(app()).getNextStartedService();
    }

    @Test
    public void afterBootTheServiceStartsWhenItWasOnAndMayDraw() {
        ShadowSettings.setCanDrawOverlays(true);
        // Drawing is allowed but the overlay flag was never set, so boot must start nothing.
        assertNull(serviceStartedOnBoot());

        // With the flag on and drawing allowed, boot starts OverlayService.
        CollectionStore.setOverlayEnabled(true, app());
        assertEquals(OverlayService.class.getName(), serviceStartedOnBoot().getComponent().getClassName());

        ShadowSettings.setCanDrawOverlays(false);
        // The flag is still on, but without the permission nothing starts.
        assertNull(serviceStartedOnBoot());
    }

    @Test
    public void theRestartBroadcastReachesItsReceiverButNotAfterAUserStop() {
        // The restart path is checked with the device manufacturer set and drawing allowed.
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowSettings.setCanDrawOverlays(true);
        savePages("Applications");
        ServiceController<OverlayService> service = startService();
        service.destroy();
        idle();
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        // The last broadcast sent is the restart one, aimed by explicit component at
        // RedmiServiceRestartReceiver.
        Intent restart = sent.get(sent.size() - 1);
        assertEquals("service.RestartSensor", restart.getAction());
        assertEquals(RedmiServiceRestartReceiver.class.getName(), restart.getComponent().getClassName());
        // The receiver started the service again and the flag stayed true, because this stop was
        // not the user's.
        assertEquals(OverlayService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs().getBoolean("overlay", false));

        // The user's stop clears the flag before the service goes.
        ServiceController<OverlayService> again = startService();
        // Clearing earlier broadcasts means the empty check below sees only what this destroy
        // sends.
        shadowOf(app()).clearBroadcastIntents();
        // Clearing the flag before destroy is what marks the stop as the user's, so no restart
        // broadcast and no start must follow.
        CollectionStore.setOverlayEnabled(false, app());
        again.destroy();
        idle();
        assertTrue(shadowOf(app()).getBroadcastIntents().isEmpty());
        assertNull(shadowOf(app()).getNextStartedService());
        assertFalse(prefs().getBoolean("overlay", true));
    }

    @Test
    public void theDeviceAdminReceiverIsDeclaredWithItsForceLockPolicy() throws Exception {
        // setPackage limits the query to receivers of this app.
        Intent enabled = new Intent("android.app.action.DEVICE_ADMIN_ENABLED").setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryBroadcastReceivers(enabled, PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        ResolveInfo admin = found.get(0);
        assertEquals(new ComponentName(app(), MyAdminReceiver.class).getClassName(), admin.activityInfo.name);
        // The platform only binds device-admin receivers that are guarded by BIND_DEVICE_ADMIN.
        assertEquals(Manifest.permission.BIND_DEVICE_ADMIN, admin.activityInfo.permission);
        // DeviceAdminInfo parses the receiver's admin meta-data and throws if it cannot be read,
        // hence the throws clause on the test.
        assertTrue(new DeviceAdminInfo(app(), admin).usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK));
    }
}
