/*
 * Handles clicks on the main screen's menu and drawer entries and picks the action by the integer
 * type set at construction. Types 0 and 2 both open OverlayPanelsManagerActivity, using the same
 * gate: an interstitial held by AppHome plus a remote visibility flag. Type 2 also closes the
 * start drawer first. Type 1 opens the intro screen with an INFO_SCREEN extra. Any other value
 * closes the drawer and opens the app's store page. Values read from the REMOTE_PREFS_NAME
 * preferences can override string resource defaults for both the flag and the ad unit id.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.EdgeMainSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.Intro.AppIntroActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;

import java.util.Objects;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                Objects.requireNonNull(mainActivity);
                // The ad path runs only when an interstitial is already held. With none held, this
                // branch opens OverlayPanelsManagerActivity at once.
                if (AppHome.interstitialAd != null) {
                    // The remote flag must equal exactly "1". Any other stored value, or the
                    // resource default when the key is absent, starts the screen without the ad.
                    if (mainActivity.getSharedPreferences("REMOTE_PREFS_NAME", 0).getString("KEY_VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN", mainActivity.getResources().getString(R.string.VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN)).equals("1")) {
                        Class<OverlayPanelsManagerActivity> settingsAct =  OverlayPanelsManagerActivity.class;;
                        String defaultAdId =  mainActivity.getResources().getString(R.string.AD_INTERSTITIAL_MAIN_SCREEN);
                        // When the key exists, the stored ad unit id wins over the resource
                        // default.
                        String adId = mainActivity.getSharedPreferences("REMOTE_PREFS_NAME", 0).getString("KEY_AD_INTERSTITIAL_MAIN_SCREEN", defaultAdId);
                        // The target screen is handed over with the ad id instead of being started
                        // here, and the return skips the direct starts below.
                        AppHome.showInterstitialAndStart(mainActivity, settingsAct, adId);
                        return;
                    }
                    mainActivity.startActivity(new Intent(mainActivity, OverlayPanelsManagerActivity.class));
                    return;
                }
                mainActivity.startActivity(new Intent(mainActivity, OverlayPanelsManagerActivity.class));
                return;
            case 1:
                MainActivity activityForIntro = this.activity;
                Objects.requireNonNull(activityForIntro);
                // This branch leaves the drawer as it is and never looks at the ad state.
                activityForIntro.startActivity(new Intent(activityForIntro, AppIntroActivity.class).putExtra("INFO_SCREEN", "INFO_SCREEN"));
                break;
            case 2:
                MainActivity activityForPanels = this.activity;
                // The drawer is closed before any ad is shown or activity is started, so it is
                // already shut when the user comes back.
                activityForPanels.binding.drawerLayout.closeDrawer(GravityCompat.START);
                // This is the same gate as type 0: with no interstitial held, the screen starts
                // directly.
                if (AppHome.interstitialAd != null) {
                    if (activityForPanels.getSharedPreferences("REMOTE_PREFS_NAME", 0).getString("KEY_VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN", activityForPanels.getResources().getString(R.string.VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN)).equals("1")) {
                        Class<OverlayPanelsManagerActivity> settingsAct =  OverlayPanelsManagerActivity.class;;
                        String defaultAdId =  activityForPanels.getResources().getString(R.string.AD_INTERSTITIAL_MAIN_SCREEN);
                        String adId = activityForPanels.getSharedPreferences("REMOTE_PREFS_NAME", 0).getString("KEY_AD_INTERSTITIAL_MAIN_SCREEN", defaultAdId);
                        AppHome.showInterstitialAndStart(activityForPanels, settingsAct, adId);
                        return;
                    }
                    activityForPanels.startActivity(new Intent(activityForPanels, OverlayPanelsManagerActivity.class));
                    return;
                }
                activityForPanels.startActivity(new Intent(activityForPanels, OverlayPanelsManagerActivity.class));
                return;
            // All types from 3 up, and any negative type, land here.
            default:
                MainActivity activityForStore = this.activity;
                activityForStore.binding.drawerLayout.closeDrawer(GravityCompat.START);
                // An ACTION_VIEW intent on the store URL lets the system choose a handler; if no
                // handler exists, startActivity throws ActivityNotFoundException.
                activityForStore.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activityForStore.getPackageName())));
                return;
        }
    }

    /**
     * The type is stored unchecked and only selects a branch in onClick.
     */
    public MainMenuClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

}
