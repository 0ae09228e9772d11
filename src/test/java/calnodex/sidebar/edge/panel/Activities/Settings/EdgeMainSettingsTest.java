package calnodex.sidebar.edge.panel.Activities.Settings;

import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.app;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
            Intent next = shadowOf(app()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), next).setup();
        }
        menu.binding.backButton.performClick();
        assertTrue(menu.isFinishing());
    }
}
