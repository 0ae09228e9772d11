/*
 * Starts OverlayService with one Applications page, then checks its foreground notification, the
 * "overlay" preference and the windows it adds. A swipe on the handle window adds the panel as a
 * second window, and destroying the service must remove both, clear the static overlay window and
 * set the preference back to false.
 */
package calnodex.sidebar.edge.panel.ServiceHelper;

import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.prefs;
import static app.overlay.OverlayDriver.savePages;
import static app.overlay.OverlayDriver.startService;
import static app.overlay.OverlayDriver.swipe;
import static app.overlay.OverlayDriver.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import calnodex.sidebar.edge.panel.R;

/** The overlay service: its notice, the handle it adds, and what a stop takes away. */
@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {

    @After
    public void tearDown() {
        // overlayWindow is static, so it is cleared after every test whether or not the service
        // was destroyed.
        OverlayService.overlayWindow = null;
    }

    @Test
    public void runsInTheForegroundWithTheHandleAndAStopRemovesHandleAndPanel() {
        savePages("Applications");
        ServiceController<OverlayService> service = startService();
        Notification notice = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Edge Screen is displaying over other apps", notice.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(prefs().getBoolean("overlay", false));

        // The first window added is the handle, docked at the END edge.
        View handle = windows().get(0);
        assertEquals(R.id.root_lyt, handle.getId());
        assertEquals(Gravity.END, ((WindowManager.LayoutParams) handle.getLayoutParams()).gravity);
        // The swipe on the handle opens the panel, which is the second window.
        swipe(handle, 20, 100, -150);
        assertEquals(2, windows().size());

        service.destroy();
        // Lets the removals posted by destroy run before the windows are counted.
        idle();
        assertTrue(windows().isEmpty());
        assertNull(OverlayService.overlayWindow);
        assertFalse(prefs().getBoolean("overlay", true));
    }
}
