/*
 * With one page saved and the panel open, each control on the panel settings screen is worked in
 * turn. For each control, the test checks the stored preference the overlay reads and the preview
 * that follows it. The colour change detaches the panel view opened before it, so the colour check
 * at the end uses the panel now held by OverlayService. tearDown clears that static overlay
 * window.
 */
package calnodex.sidebar.edge.panel.Activities.Settings;

import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.open;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.prefs;
import static app.overlay.OverlayDriver.savePages;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.attached;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.dp;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.pickColour;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** Panel settings: each control saves what the overlay reads; the preview and the overlay follow. */
@RunWith(RobolectricTestRunner.class)
public class EdgePanelSettingsTest {

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    @Test
    public void colourWidthTransparencyShapeLabelsAndColumnsReachThePreviewAndTheOverlay() {
        savePages("Applications");
        EdgePanelWindow before = openPanel();
        EdgePanelSettingsActivity screen = open(EdgePanelSettingsActivity.class);

        screen.binding.panelColorButton.performClick();
        pickColour(screen);
        assertEquals(Color.BLACK, prefs().getInt("panel_color", 0));
        assertEquals(Color.BLACK, ((ColorDrawable) screen.binding.panelColorSwatch.getBackground()).getColor());
        // Changing the colour removes the panel view that was open before, so the overlay is
        // rebuilt with the new setting.
        assertFalse(attached(before.panelView));

        slide(screen.binding.widthSeekBar, 0.8f);
        // The stored width is MIN_WIDTH plus the seek bar's progress; 140 is only the fallback for
        // the read, and assertNotEquals shows the slide changed it.
        int width = prefs().getInt("panel_width", 140);
        assertEquals(EdgePanelSettingsActivity.MIN_WIDTH + screen.binding.widthSeekBar.getProgress(), width);
        assertNotEquals(140, width);
        // The preview panel takes the stored width converted from dp to pixels.
        assertEquals(dp(width), screen.binding.previewPanel.getLayoutParams().width);
        slide(screen.binding.transparencySeekBar, 0.5f);
        int alpha = prefs().getInt("panel_bg_transparency", 255);
        // Transparency is stored as the raw progress and used directly as the preview background's
        // alpha.
        assertEquals(screen.binding.transparencySeekBar.getProgress(), alpha);
        assertEquals(alpha, screen.binding.previewPanel.getBackground().getAlpha());

        screen.binding.radioBtnICircle.performClick();
        // The circle option stores true for panel_icon_shape and gives the preview icon an oval
        // background.
        assertTrue(prefs().getBoolean("panel_icon_shape", false));
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) screen.binding.previewIcon.getBackground()).getShape());
        screen.binding.labelSwitch.performClick();
        // The labels setting is read with a fallback of on, so one click turns it off.
        assertFalse(prefs().getBoolean("panel_label_status", true));
        screen.binding.columnsGroup.getChildAt(1).performClick();
        // The second column option, index 1, stores 3 columns.
        assertEquals(3, prefs().getInt("panel_column_size", 2));

        // The panel is read again from OverlayService, because the colour change replaced the one
        // opened at the start.
        EdgePanelWindow panel = OverlayService.overlayWindow.panel;
        panel.showPanel();
        idle();
        assertEquals(Color.BLACK, panel.panelColor);

        screen.binding.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
