/*
 * Listens to an interstitial ad shown from the shortcut editor. When the ad is dismissed or cannot
 * be shown, it saves the editor's items and closes the editor. When the ad appears, it clears the
 * activity's ad reference; on dismissal it also clears the shared flag that marks an interstitial
 * as on screen.
 */
package app.shortcut.listeners;

import android.util.Log;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.AddShortcutActivity;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AddShortcutAdCallback extends FullScreenContentCallback {
    public final AddShortcutActivity activity;

    public AddShortcutAdCallback(AddShortcutActivity addShortcutActivity) {
        this.activity = addShortcutActivity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // An interstitial ad object is shown only once, so the reference is dropped as soon as the
        // ad appears.
        this.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        // Nothing shows, so the editor goes on as after a dismissal.
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        if (AppHome.appOpenManager != null) {
            AppOpenManager.isInterstitialShowing = false;
        }

        // Items are saved before finishEditing so they are stored before the editor ends.
        this.activity.saveItems();
        this.activity.finishEditing();
    }
}
