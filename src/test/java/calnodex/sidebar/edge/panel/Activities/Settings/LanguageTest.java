package calnodex.sidebar.edge.panel.Activities.Settings;

import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.prefs;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import calnodex.sidebar.edge.panel.R;

/** Language: the saved one is checked; picking another saves it and the screens show in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private static boolean checked(RecyclerView list, String name) {
        return ((RadioButton) row(list, R.id.TVTitle, name).findViewById(R.id.radioLanguage)).isChecked();
    }

    @Test
    public void pickingALanguageSavesItAndTheScreensFollow() {
        ActivityController<LanguageActivity> controller = Robolectric.buildActivity(LanguageActivity.class).setup();
        LanguageActivity screen = controller.get();
        idle();
        assertTrue(checked(screen.binding.languageList, "English"));
        assertFalse(checked(screen.binding.languageList, "Spanish"));

        row(screen.binding.languageList, R.id.TVTitle, "Spanish").performClick();
        idle();
        assertEquals("es", prefs().getString("KEY_DEFAULT_LOCALE", "en"));
        LanguageActivity shown = controller.get();
        assertNotSame(screen, shown);
        assertEquals("es", shown.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(checked(shown.binding.languageList, "Spanish"));
        assertFalse(checked(shown.binding.languageList, "English"));

        EdgeMainSettingsActivity menu = Robolectric.buildActivity(EdgeMainSettingsActivity.class).setup().get();
        assertEquals("es", menu.getResources().getConfiguration().getLocales().get(0).getLanguage());

        shown.binding.backButton.performClick();
        assertTrue(shown.isFinishing());
    }
}
