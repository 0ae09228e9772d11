/*
 * With one page saved and the panel open, the handle side, colour, width, height and position are
 * changed on the handle settings screen. The side change rebuilds the overlay: the old handle and
 * panel views are detached, and the new handle sits at the start edge with its panel on the left.
 * Each slider stores its minimum plus the progress, and the running handle picks up the width and
 * the vertical offset. tearDown clears the static overlay window so it does not carry into other
 * tests.
 */
package calnodex.sidebar.edge.panel.Activities.Settings;

import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.open;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.prefs;
import static app.overlay.OverlayDriver.savePages;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.attached;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.pickColour;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.Gravity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.overlay.EdgeHandleOverlay;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** Handle settings: side, colour, width, height and position, which the running handle takes. */
@RunWith(RobolectricTestRunner.class)
public class HandleSettingsTest {

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    @Test
    public void sideColourSizeAndPositionReachTheRunningHandle() {
        savePages("Applications");
        openPanel();
        EdgeHandleOverlay before = OverlayService.overlayWindow;
        HandleSettingsActivity screen = open(HandleSettingsActivity.class);

        screen.binding.radioLeft.performClick();
        // The rebuild after the side change is queued, so idle runs it before the new window is
        // read.
        idle();
        assertEquals("Left", prefs().getString("handle_show_type", "Right"));
        EdgeHandleOverlay handle = OverlayService.overlayWindow;
        // The handle and panel views from before the change are both gone, and only the new handle
        // is attached.
        assertFalse(attached(before.handleView));
        assertFalse(attached(before.panel.panelView));
        assertTrue(attached(handle.handleView));
        assertEquals(Gravity.START, handle.layoutParams.gravity);
        assertEquals("Left", handle.panel.side);

        screen.binding.handleColorButton.performClick();
        pickColour(screen);
        assertEquals(Color.BLACK, prefs().getInt("handle_handle_color", 0));

        slide(screen.binding.widthSeekBar, 0.5f);
        slide(screen.binding.heightSeekBar, 0.5f);
        slide(screen.binding.positionSeekBar, 0.25f);
        // The second argument of each read is only its fallback; the checks below tie each stored
        // value to its slider.
        int width = prefs().getInt("handle_handle_width", 18);
        int height = prefs().getInt("handle_handle_height", 250);
        int position = prefs().getInt("handle_handle_position", 0);
        // Each stored value is the screen's minimum for that setting plus the slider's progress.
        assertEquals(HandleSettingsActivity.MIN_WIDTH + screen.binding.widthSeekBar.getProgress(), width);
        assertEquals(HandleSettingsActivity.MIN_HEIGHT + screen.binding.heightSeekBar.getProgress(), height);
        assertEquals(HandleSettingsActivity.MIN_POSITION + screen.binding.positionSeekBar.getProgress(), position);
        assertNotEquals(18, width);
        assertNotEquals(250, height);
        // A quarter of the way along still gives a negative offset, so the position range starts
        // below zero.
        assertTrue(position < 0);

        // The running handle follows (how it reads each setting is EdgeHandleOverlayTest's).
        handle = OverlayService.overlayWindow;
        assertEquals(width, handle.handleView.findViewById(R.id.frameHandle).getLayoutParams().width);
        // The stored position becomes the handle window's y offset.
        assertEquals(position, handle.layoutParams.y);

        screen.binding.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
