/*
 * Two checks on the settings area. The first clicks each of the six menu rows, opens the intent it
 * started and checks the screen class, then expects back to finish the menu. The second covers
 * screens that wait on an interstitial before acting: handle settings, panel settings, language,
 * the shortcuts editor and the image viewer. In each, the ad's failure-to-show callback must still
 * carry out the pending action, so the side, columns and locale are saved, the editor finishes
 * with AppOpenManager.isInterstitialShowing false, and the viewer finishes. tearDown clears the
 * static held ad.
 */
package calnodex.sidebar.edge.panel.Activities.Settings;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.await;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.open;
import static app.overlay.OverlayDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PanelSettings;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.AddShortcutActivity;
import calnodex.sidebar.edge.panel.Activities.ImageViewActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.StartScreens;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The settings menu: each row opens its screen, and back leaves the menu. */
@RunWith(RobolectricTestRunner.class)
public class EdgeMainSettingsTest {

    @After
    public void tearDown() {
        AppHome.interstitialAd = null;
    }

    @Test
    public void eachRowOpensItsScreen() {
        EdgeMainSettingsActivity menu = open(EdgeMainSettingsActivity.class);
        View[] rows = {menu.binding.edgePanelsItem, menu.binding.panelSettingsItem, menu.binding.handleSettingsItem,
                menu.binding.themeItem, menu.binding.languageItem, menu.binding.otherSettingsItem};
        Class<?>[] screens = {OverlayPanelsManagerActivity.class, EdgePanelSettingsActivity.class, HandleSettingsActivity.class,
                ThemeSettingsActivity.class, LanguageActivity.class, OtherSettingsActivity.class};
        // rows[i] is paired with screens[i], so both arrays must stay in the same order.
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i], open(nextStarted()).getClass());
        }
        menu.binding.backButton.performClick();
        assertTrue(menu.isFinishing());
    }

    /** A screen that waits on its interstitial does what was asked when the ad fails to show. */
    @Test
    public void aScreenWaitingOnAnInterstitialThatFailsToShowGoesOn() throws InterruptedException {
        StartScreens.HeldInterstitial ad = new StartScreens.HeldInterstitial();
        // One failure, error code 0, is built once and fired through the held ad's callback for
        // each screen in turn.
        AdError failed = new AdError(0, "Ad failed to show", "");
        HandleSettingsActivity handle = open(HandleSettingsActivity.class);
        handle.interstitialAd = ad;
        handle.binding.radioLeft.performClick();
        ad.callback.onAdFailedToShowFullScreenContent(failed);
        assertEquals("Left", prefs().getString("handle_show_type", "Right"));
        EdgePanelSettingsActivity panel = open(EdgePanelSettingsActivity.class);
        panel.interstitialAd = ad;
        // The third column option, index 2, stores 4 columns once the ad fails.
        panel.binding.columnsGroup.getChildAt(2).performClick();
        ad.callback.onAdFailedToShowFullScreenContent(failed);
        assertEquals(4, PanelSettings.getPanelColumnSize(panel));
        LanguageActivity language = open(LanguageActivity.class);
        // The language screen gets an ad whose show does nothing and which passes its callback to
        // the held interstitial, so the failure can still be fired through ad.callback.
        language.interstitialAd = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                ad.setFullScreenContentCallback(callback);
            }

            @Override
            public void show(Activity activity) {
            }
        };
        // The second language row saves the locale "es" after the failure.
        language.binding.languageList.getChildAt(1).performClick();
        ad.callback.onAdFailedToShowFullScreenContent(failed);
        assertEquals("es", prefs().getString("KEY_DEFAULT_LOCALE", "en"));
        AddShortcutActivity editor = open(AddShortcutActivity.class);
        editor.interstitialAd = ad;
        editor.binding.doneButton.performClick();
        ad.callback.onAdFailedToShowFullScreenContent(failed);
        assertFalse(AppOpenManager.isInterstitialShowing);
        assertTrue(editor.isFinishing());
        // The viewer reads the ad held in AppHome rather than a field of its own.
        AppHome.interstitialAd = ad;
        ImageViewActivity viewer = open(new Intent(app(), ImageViewActivity.class).putExtra("imageUri", "file:///sdcard/missing.png"));
        // Picasso outlives the test: a load left running here would hold back the viewer's own test,
        // which asks for the same image.
        await(() -> viewer.<ImageView>findViewById(R.id.myZoomableView).getDrawable() != null);
        viewer.onBackPressed();
        // Back shows the held ad, and its failure to show finishes the viewer.
        ad.callback.onAdFailedToShowFullScreenContent(failed);
        assertTrue(viewer.isFinishing());
    }
}
