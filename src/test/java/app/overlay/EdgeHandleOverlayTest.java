/*
 * Checks the edge handle window that the overlay service adds. The handle settings saved in
 * preferences set its side, vertical offset, size and tint. A horizontal swipe on the handle, or a
 * double tap when that setting is on, adds the panel as a second window. Each test starts the
 * service through OverlayDriver, reads the window manager's views in the order they were added,
 * and relies on the handle being the first of them.
 */
package app.overlay;

import static app.overlay.OverlayDriver.doubleTap;
import static app.overlay.OverlayDriver.prefs;
import static app.overlay.OverlayDriver.savePages;
import static app.overlay.OverlayDriver.startService;
import static app.overlay.OverlayDriver.swipe;
import static app.overlay.OverlayDriver.windows;
import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** The edge handle: drawn as the handle settings say, and a swipe on it opens the panel. */
@RunWith(RobolectricTestRunner.class)
public class EdgeHandleOverlayTest {

    @Before
    public void setUp() {
        // Every test here runs with a single page saved under the pages key before the service
        // starts.
        savePages("Applications");
    }

    @After
    public void tearDown() {
        // The service keeps its window in a static field; clearing it stops one test's window from
        // carrying into the next.
        OverlayService.overlayWindow = null;
    }

    @Test
    public void handleFollowsItsSettingsAndASwipeOpensThePanel() {
        // commit writes synchronously, so these values are already in place when the service
        // starts on the next step.
        prefs().edit().putString("handle_show_type", "Left").putInt("handle_handle_width", 30)
                .putInt("handle_handle_height", 400).putInt("handle_handle_position", 120)
                .putInt("handle_handle_color", Color.GREEN).commit();
        startService();
        View handle = windows().get(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) handle.getLayoutParams();
        assertEquals(Gravity.START, params.gravity);
        assertEquals(120, params.y);
        View frame = handle.findViewById(R.id.frameHandle);
        assertEquals(30, frame.getWidth());
        assertEquals(400, frame.getHeight());
        // The tint sits inside the background drawable's private gradient state, so it is read by
        // reflection.
        Object state = ReflectionHelpers.getField(frame.getBackground(), "mGradientState");
        assertEquals(Color.GREEN, ((ColorStateList) ReflectionHelpers.getField(state, "mTint")).getDefaultColor());

        // A swipe of 150 pixels starting at x 20 adds the panel as window 1.
        swipe(handle, 20, 100, 150);
        assertEquals(2, windows().size());
        assertEquals(View.VISIBLE, windows().get(1).getVisibility());
    }

    @Test
    public void aDoubleTapOpensThePanelOnlyWhenThatSettingIsOn() {
        startService();
        View handle = windows().get(0);
        doubleTap(handle, 20, 100);
        // With DOUBLE_TAP unset, the double tap leaves the handle as the only window.
        assertEquals(1, windows().size());

        prefs().edit().putBoolean("DOUBLE_TAP", true).commit();
        doubleTap(handle, 20, 100);
        assertEquals(2, windows().size());
    }
}
