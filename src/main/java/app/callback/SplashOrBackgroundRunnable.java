package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import app.overlay.ApplyColorTask;
import app.overlay.BlurUpdateTask;
import app.overlay.EdgePanelWindow;
import app.prefs.BackgroundSettings;
import app.prefs.CollectionStore;
import helpers.AdEligibility;

import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.Activities.SplashActivity;
import calnodex.sidebar.edge.panel.Intro.TermsAndConditionsActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppOpenManager;

/**
 * Shared runnable. Kind 0 is the splash hand-off, posted by SplashActivity to run 3.5 s after it
 * starts. Kind 1 redraws the panel background, posted by EdgePanelWindow.refreshBackground after
 * a settings change.
 */
public final class SplashOrBackgroundRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SplashOrBackgroundRunnable(SplashActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public SplashOrBackgroundRunnable(EdgePanelWindow target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SplashActivity activity = (SplashActivity) this.target;
                // "firstLaunch" is written once the terms are accepted, so until then the terms
                // screen comes first.
                Class<? extends Activity> next = CollectionStore.isFirstLaunch(activity) ? MainActivity.class : TermsAndConditionsActivity.class;
                // The ad path only where showInterstitialAndFinish really shows the ad, since only
                // its callbacks clear isInterstitialShowing again.
                if (AppHome.interstitialAd != null && activity.remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_SPLASH_SCREEN").equals("1") && AdEligibility.canShowAds(activity)) {
                    AppHome.showInterstitialAndFinish(activity, next, activity.remoteConfig.getString("KEY_AD_INTERSTITIAL_SPLASH_SCREEN"));
                } else {
                    // No interstitial shows, so app-open ads, held back while the splash was up,
                    // are allowed again.
                    AppOpenManager.isInterstitialShowing = false;
                    activity.startActivity(new Intent(activity, next));
                    activity.finish();
                }
                break;
            }
            default: {
                EdgePanelWindow panel = (EdgePanelWindow) this.target;
                ImageView backgroundImage = panel.panelView.findViewById(R.id.backgroundImage);
                ImageView backgroundImageBlur = panel.panelView.findViewById(R.id.backgroundImageBlur);
                int blurRadius = BackgroundSettings.getBackgroundImageBlurRadius(panel.context);
                int alpha = BackgroundSettings.getBackgroundTransparency(panel.context);
                panel.lightTheme = BackgroundSettings.isBackgroundDefault(panel.context);
                // Without the default theme the panel shows the chosen solid colour, which the
                // blur task below would leave alone.
                if (!panel.lightTheme) {
                    new ApplyColorTask(panel, panel.context, alpha, backgroundImage, backgroundImageBlur).run();
                    break;
                }
                // Mode 1 redraws the chosen image, mode 0 the blurred screen behind the panel. The
                // task checks the settings on its own thread and draws on the main looper.
                int mode = BackgroundSettings.getBackgroundImage(panel.context) != null ? 1 : 0;
                new Thread(new BlurUpdateTask(panel, backgroundImage, backgroundImageBlur, alpha, blurRadius, mode)).start();
                break;
            }
        }
    }
}
