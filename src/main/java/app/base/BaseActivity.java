package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.overlay.EdgeHandleOverlay;
import app.overlay.EdgePanelWindow;
import app.prefs.GeneralSettings;
import app.prefs.PreferenceStore;
import app.shortcut.listeners.CancelDialogClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Base of the app's screens: each one shows in the language saved in the general settings. It
 * also holds what several screens do alike: the editors' exit question and save, the explanation
 * of a refused permission, the settings' interstitial and the rebuild of the running overlay's
 * panel.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(new Locale(GeneralSettings.getLocale(newBase)));
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    /**
     * A screen left behind while the language was changed shows again in the new one.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!getResources().getConfiguration().getLocales().get(0).getLanguage().equals(GeneralSettings.getLocale(this))) {
            recreate();
        }
    }

    /**
     * Asks before leaving unsaved changes; discard and cancel make the buttons' listeners for the
     * dialog.
     */
    public void showExitDialog(Function<Dialog, View.OnClickListener> discard, Function<Dialog, View.OnClickListener> cancel) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_exit_dialog);
        dialog.findViewById(R.id.discardButton).setOnClickListener(discard.apply(dialog));
        dialog.findViewById(R.id.cancelButton).setOnClickListener(cancel.apply(dialog));
        dialog.show();
    }

    /**
     * Saves a panel's list in its order under key and closes the screen. The open overlay drops
     * its panel and builds its pages from the saved lists on the next show.
     */
    public void saveListAndFinish(String key, List<?> items) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(key, new Gson().toJson(items)).apply();
        dropOverlayPanel();
        finish();
    }

    /**
     * Drops the running overlay's panel; the overlay builds it again, with the saved lists, when it
     * next shows.
     */
    public void dropOverlayPanel() {
        EdgeHandleOverlay overlay = OverlayService.overlayWindow;
        if (overlay != null && overlay.panel != null) {
            overlay.panel.destroyPanel();
        }
    }

    /**
     * The overlay reads the panel's look (colour, width, transparency, corners, background) when it
     * builds its panel, so a running overlay gets a new panel, which opens with the new settings.
     */
    public void rebuildOverlayPanel() {
        EdgeHandleOverlay overlay = OverlayService.overlayWindow;
        if (overlay != null && overlay.panel != null) {
            overlay.panel.destroyPanel();
            overlay.panel = new EdgePanelWindow(overlay.context);
        }
    }

    /**
     * A refused permission: explained with a way to ask again, or, once the system no longer asks,
     * with a way to the app's settings.
     */
    public void explainRefusal(String permission, int rationale, DialogInterface.OnClickListener askAgain, View.OnClickListener openSettings) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.allow, askAgain)
                    .setNegativeButton(R.string.cancel, CancelDialogClickListener.instance)
                    .show();
        } else {
            Snackbar.make(findViewById(android.R.id.content), R.string.permission_in_settings, Snackbar.LENGTH_LONG)
                    .setAction(R.string.settings, openSettings)
                    .show();
        }
    }

    /**
     * Loads an interstitial for the ad unit kept under key in the fetched ad settings (the main
     * screen's unit when none is kept); callback hears whether it loaded.
     */
    public void loadInterstitialAd(String key, InterstitialAdLoadCallback callback) {
        String adId = PreferenceStore.getString(this, key, getString(R.string.AD_INTERSTITIAL_MAIN_SCREEN));
        InterstitialAd.load(this, adId, new AdRequest(new AdRequest.Builder()), callback);
    }

    /**
     * The same for a screen that only keeps the ad: loaded gets it, or null when none loaded.
     */
    public void loadInterstitialAd(String key, Consumer<InterstitialAd> loaded) {
        loadInterstitialAd(key, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                loaded.accept((InterstitialAd) ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loaded.accept(null);
            }
        });
    }

    /**
     * Shows ad, when one is loaded, with callback (which goes on once it is dismissed); without one
     * the screen goes on at once.
     */
    public void showInterstitialAd(InterstitialAd ad, FullScreenContentCallback callback, Runnable goOn) {
        if (ad != null) {
            ad.setFullScreenContentCallback(callback);
            ad.show(this);
            return;
        }
        goOn.run();
    }
}
