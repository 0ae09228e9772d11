/*
 * Picking a language saves its code and redraws the app in it. The screen is recreated with the
 * new choice checked, the running overlay's panel shows its Edit button translated, and a main
 * screen that was stopped in the background shows the new language when it resumes. A second pick,
 * French, repeats this, and a newly built settings menu also shows French. checked finds a
 * language row by its title and reads that row's radio button.
 */
package calnodex.sidebar.edge.panel.Activities.Settings;

import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.prefs;
import static app.overlay.OverlayDriver.savePages;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** Language: the saved one is checked; picking another shows the screens and the panel in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    /**
     * The row is found by the text of its R.id.TVTitle view, not by its position.
     */
    private static boolean checked(RecyclerView list, String name) {
        return ((RadioButton) row(list, R.id.TVTitle, name).findViewById(R.id.radioLanguage)).isChecked();
    }

    /** The Edit button of the running overlay's panel, once the panel shows. */
    private static String panelEdit() {
        // Showing the panel and running the queued work builds its view, so the button text comes
        // out in the current language.
        OverlayService.overlayWindow.panel.showPanel();
        idle();
        return ((TextView) OverlayService.overlayWindow.panel.panelView.findViewById(R.id.editBtn)).getText().toString();
    }

    @Test
    public void pickingALanguageShowsTheScreensAndThePanelInIt() {
        savePages("Applications");
        openPanel();
        assertEquals("Edit", panelEdit());
        // The main screen is set up, then paused and stopped, so it waits in the background the
        // way it would behind the settings.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        ActivityController<LanguageActivity> controller = Robolectric.buildActivity(LanguageActivity.class).setup();
        LanguageActivity screen = controller.get();
        idle();
        assertTrue(checked(screen.binding.languageList, "English"));
        assertFalse(checked(screen.binding.languageList, "Spanish"));

        row(screen.binding.languageList, R.id.TVTitle, "Spanish").performClick();
        idle();
        assertEquals("es", prefs().getString("KEY_DEFAULT_LOCALE", "en"));
        // The controller now holds a new instance: picking a language recreates the screen, so
        // every later check reads controller.get().
        LanguageActivity shown = controller.get();
        assertNotSame(screen, shown);
        assertTrue(checked(shown.binding.languageList, "Spanish"));
        assertFalse(checked(shown.binding.languageList, "English"));
        assertEquals("Editar", panelEdit());
        // The main screen, left behind, shows in it when the user comes back.
        main.restart().start().resume();
        idle();
        assertEquals("Cómo se usa", main.get().binding.howToUseButton.getText().toString());

        row(shown.binding.languageList, R.id.TVTitle, "French").performClick();
        idle();
        assertTrue(checked(controller.get().binding.languageList, "French"));
        assertEquals("Modifier", panelEdit());
        // A settings menu built after the change shows French from its first draw.
        EdgeMainSettingsActivity menu = Robolectric.buildActivity(EdgeMainSettingsActivity.class).setup().get();
        assertEquals("Thème", menu.binding.themeItem.getText().toString());

        // Back on the current, recreated instance finishes it.
        controller.get().binding.backButton.performClick();
        assertTrue(controller.get().isFinishing());
    }
}
