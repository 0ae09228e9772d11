/*
 * Handles clicks on the main screen's drawer views and picks the action by the integer type fixed
 * at construction. Type 0 opens EdgeMainSettingsActivity, possibly behind an interstitial. Type 1
 * toggles the start drawer. Any other value closes the drawer and shares a store link. The ad path
 * depends on the static AppHome.interstitialAd and on the REMOTE_PREFS_NAME preferences file.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.EdgeMainSettingsActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;

import java.util.Objects;

public final class DrawerClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                MainActivity mainActivity = activity;
                Objects.requireNonNull(mainActivity);
                // The ad is considered only when AppHome already holds an interstitial; otherwise
                // the settings screen opens directly.
                if (AppHome.interstitialAd != null) {
                    // The visibility flag must equal exactly "1". Any other stored value, or the
                    // string resource default when the key is absent, skips the ad.
                    if (mainActivity.getSharedPreferences("REMOTE_PREFS_NAME", 0).getString("KEY_VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN", mainActivity.getResources().getString(R.string.VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN)).equals("1")) {
                        Class<EdgeMainSettingsActivity> settingsAct =  EdgeMainSettingsActivity.class;;
                        String defaultAdId =  mainActivity.getResources().getString(R.string.AD_INTERSTITIAL_MAIN_SCREEN);
                        // When the key exists, the remotely stored ad unit id replaces the
                        // resource default.
                        String adId = mainActivity.getSharedPreferences("REMOTE_PREFS_NAME", 0).getString("KEY_AD_INTERSTITIAL_MAIN_SCREEN", defaultAdId);
                        // On this branch the settings activity is not started here; its class is
                        // passed to showInterstitialAndStart together with the ad id.
                        AppHome.showInterstitialAndStart(mainActivity, settingsAct, adId);
                    } else {
                        mainActivity.startActivity(new Intent(mainActivity, EdgeMainSettingsActivity.class));
                    }
                } else {
                    mainActivity.startActivity(new Intent(mainActivity, EdgeMainSettingsActivity.class));
                }
                break;
            case 1:
                MainActivity main = activity;
                DrawerLayout drawerLayout = main.binding.drawerLayout;
                // Toggle the start drawer
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    main.binding.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    DrawerLayout closedDrawer = main.binding.drawerLayout;
                    closedDrawer.openDrawer(GravityCompat.START);
                }
                break;
            // Every type other than 0 and 1 lands here, so an unexpected value shares the app
            // rather than failing.
            default:
                MainActivity activityForShare = activity;
                activityForShare.binding.drawerLayout.closeDrawer(GravityCompat.START);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The link is built from the running package name, and the leading space becomes
                // part of the shared text.
                String shareText = " http://play.google.com/store/apps/details?id=" + activityForShare.getPackageName();
                intent.putExtra("android.intent.extra.SUBJECT", "Edge Screen");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // Wrapping the intent in a chooser makes the system show the app picker each time
                // instead of using a remembered default.
                activityForShare.startActivity(Intent.createChooser(intent, "Share via"));
                break;
        }
    }

    public DrawerClickListener(MainActivity mainActivity, int clickType) {
        type = clickType;
        activity = mainActivity;
    }
}
