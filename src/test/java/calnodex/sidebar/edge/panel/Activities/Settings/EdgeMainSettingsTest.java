package calnodex.sidebar.edge.panel.Activities.Settings;

import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings menu: each row opens its screen, and back leaves the menu. */
@RunWith(RobolectricTestRunner.class)
public class EdgeMainSettingsTest {

    @Test
    public void eachRowOpensItsScreen() {
        EdgeMainSettingsActivity menu = open(EdgeMainSettingsActivity.class);
        View[] rows = {menu.binding.edgePanelsItem, menu.binding.panelSettingsItem, menu.binding.handleSettingsItem,
                menu.binding.themeItem, menu.binding.languageItem, menu.binding.otherSettingsItem};
        Class<?>[] screens = {OverlayPanelsManagerActivity.class, EdgePanelSettingsActivity.class, HandleSettingsActivity.class,
                ThemeSettingsActivity.class, LanguageActivity.class, OtherSettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i], open(nextStarted()).getClass());
        }
        menu.binding.backButton.performClick();
        assertTrue(menu.isFinishing());
    }
}
