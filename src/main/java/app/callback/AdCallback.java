/*
 * Bundles many unrelated callbacks into one class. Each constructor records a target object and a
 * distinct kind number from 0 to 11. Five of the six callback methods cast target to one fixed
 * type and ignore kind; only onNativeAdLoaded() switches on it. A kind 0 instance starts a remote
 * config chain: then() reads the fetched and activated caches, waits for both, and hands them to
 * ConfigFetchContinuation, which may activate the fetched container and pass on to PanelCallback.
 * The other paths show native ads in a template view, react to a camera permission result, report
 * a delete outcome, open a shortcut item, or put a language change behind an interstitial ad.
 */
package app.callback;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import calnodex.sidebar.edge.panel.Utils.AdUtils.NativeTemplateStyle;
import app.model.LanguageItem;
import app.model.ShortcutItem;
import app.overlay.EdgePanelWindow;
import app.panel.PanelAdapter;
import app.panel.adapter.AppAdapter;
import app.panel.adapter.LanguageAdapter;
import app.callback.ResultCallback;
import app.settings.listeners.LanguageAdCallback;
import app.ui.toolspanel.SongListAdapter;
import helpers.AdEligibility;
import contacts.panel.OverlayContactsAdapter;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Apps.InstalledAppsActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.CameraSurfaceViewActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.MapActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.SongListActivity;
import calnodex.sidebar.edge.panel.Activities.ServiceEnableSuccessActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.LanguageActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.ThemeSettingsActivity;
import calnodex.sidebar.edge.panel.Intro.AppIntroActivity;
import calnodex.sidebar.edge.panel.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

/**
 * Same shared-callback pattern. Only onNativeAdLoaded() branches on kind; every other method casts
 * target to one type, so the instance must come from the matching constructor.
 */
public final class AdCallback implements SuccessContinuation, NativeAd.OnNativeAdLoadedListener, ActivityResultCallback, GoogleMap.OnMapClickListener, SongListAdapter.SongClickListener, LanguageAdapter.SelectionListener, OverlayContactsAdapter.OverlayContactsListener, AppAdapter.AppClickListener, ResultCallback {
    // Selects which target and behaviour this shared callback serves
    public final int kind;
    /**
     * Held as Object so one field can carry any of the twelve target types. A method that casts it
     * to a type other than the one its constructor received throws ClassCastException.
     */
    public final Object target;

    /**
     * Kind 9 path. The WhatsApp holder's adapter listener is cast to
     * EdgePanelWindow.FolderCreateCallback to open the item, so that listener must be of that
     * type.
     */
    @Override
    public void onItemClick(Context context, ShortcutItem item) {
        PanelAdapter.WhatsAppHolder holder = (PanelAdapter.WhatsAppHolder) this.target;
        // A null target fails here with NullPointerException, before item is checked.
        Objects.requireNonNull(holder);
        // A null item is ignored: nothing opens and no error is raised.
        if (item != null) {
            ((EdgePanelWindow.FolderCreateCallback) holder.adapter.listener).openItem(context, item);
        }
    }

    /**
     * Kind 2 path. The outcome depends only on the live CAMERA permission check; the
     * ActivityResult is cast, but its contents play no part.
     */
    @Override
    public void onActivityResult(Object value) {
        CameraSurfaceViewActivity activity = (CameraSurfaceViewActivity) this.target;
        ActivityResult activityResult = (ActivityResult) value;
        Objects.requireNonNull(activity);
        // When the permission is granted, startCamera() is called. In any other state a short
        // toast is shown and the activity is left as it was.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            activity.startCamera();
        } else {
            Toast.makeText(activity, "Camera permission not granted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Kind 11 path. value must be a Boolean; a null value throws NullPointerException when it is
     * unboxed into deleted.
     */
    @Override
    public void onResult(Object value) {
        EdgePanelWindow window = (EdgePanelWindow) this.target;
        Boolean result = (Boolean) value;
        Objects.requireNonNull(window);
        // True shows the fixed success text and false shows the err_deleting_element string
        // resource. Both toasts use the window's context, so no activity is involved.
        boolean deleted = result;
        Context context = window.context;
        (!deleted ? Toast.makeText(context, R.string.err_deleting_element, Toast.LENGTH_SHORT) : Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT)).show();
    }

    /**
     * Needs a LanguageActivity target (kind 6). The language is applied at once only when the
     * network check fails or no interstitial is loaded; otherwise applyLanguage is not called here
     * and the item is handed to LanguageAdCallback.
     */
    public void showInterstitialAd(Context context, LanguageItem item, int position) {
        LanguageActivity activity = (LanguageActivity) this.target;
        if (AdEligibility.isNetworkAvailable(activity)) {
            Log.e("TAG", "showInterstitialAd: Internet Available");
            InterstitialAd interstitial = activity.interstitialAd;
            // A null interstitialAd, for example before any ad has loaded, falls through to the
            // immediate applyLanguage below.
            if (interstitial != null) {
                interstitial.show(activity);
                // The callback is attached after show(activity), and through the field rather than
                // the local.
                activity.interstitialAd.setFullScreenContentCallback(new LanguageAdCallback(activity, item));
                // Returning here skips the immediate applyLanguage and leaves the item with
                // LanguageAdCallback.
                return;
            }
        }
        activity.applyLanguage(item);
    }

    /**
     * Expects the kind 0 target. Both caches are read, then the continuation runs on the executor.
     * Fetched configs go in as primary and activated as fallback, so the fetched container reaches
     * activatedCache.put unless their fetchTime values are equal.
     */
    @Override
    public Task then(Object value) {
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        Void ignored = (Void) value;
        // Both get() calls start before either finishes. whenAllComplete then waits for the pair
        // and succeeds even if one of them fails, so the continuation always receives both tasks.
        Task<ConfigContainer> fetched = remoteConfig.fetchedCache.get();
        Task<ConfigContainer> activated = remoteConfig.activatedCache.get();
        // The continuation runs on remoteConfig.executor, not on the thread that completed the
        // cache tasks.
        return Tasks.whenAllComplete(fetched, activated).continueWithTask(remoteConfig.executor, new ConfigFetchContinuation(remoteConfig, fetched, activated));
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Kinds 1, 5 and 7 use their activity's binding.templateView. Every other kind lands in
        // default and is cast to AppIntroActivity, so only kind 10 belongs there.
        switch (this.kind) {
            case 1: {
                InstalledAppsActivity activity = (InstalledAppsActivity) this.target;
                // Each branch follows the same order: make the template visible, apply a fresh
                // default NativeTemplateStyle, then bind the ad.
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.templateView.setVisibility(View.VISIBLE);
                activity.binding.templateView.setStyles(styles);
                activity.binding.templateView.setNativeAd(ad);
                return;
            }
            case 5: {
                ServiceEnableSuccessActivity activity = (ServiceEnableSuccessActivity) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.templateView.setVisibility(View.VISIBLE);
                activity.binding.templateView.setStyles(styles);
                activity.binding.templateView.setNativeAd(ad);
                return;
            }
            case 7: {
                ThemeSettingsActivity activity = (ThemeSettingsActivity) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.templateView.setVisibility(View.VISIBLE);
                activity.binding.templateView.setStyles(styles);
                activity.binding.templateView.setNativeAd(ad);
                return;
            }
            default: {
                AppIntroActivity activity = (AppIntroActivity) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                // This branch does not go through a binding. The view is looked up by
                // R.id.my_template on every load and stored in the activity's templateView field
                // before use.
                activity.templateView = activity.findViewById(R.id.my_template);
                activity.templateView.setVisibility(View.VISIBLE);
                activity.templateView.setStyles(styles);
                activity.templateView.setNativeAd(ad);
            }
        }
    }

    /**
     * Kind 11 is used by onResult() to show the delete outcome toast.
     */
    public AdCallback(EdgePanelWindow target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Kind 1 selects the InstalledAppsActivity branch of onNativeAdLoaded().
     */
    public AdCallback(InstalledAppsActivity target) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Kind 2 is used by onActivityResult() for the camera permission check.
     */
    public AdCallback(CameraSurfaceViewActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public AdCallback(MapActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public AdCallback(SongListActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public AdCallback(ServiceEnableSuccessActivity target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Kind 6 is used by showInterstitialAd().
     */
    public AdCallback(LanguageActivity target) {
        this.kind = 6;
        this.target = target;
    }

    public AdCallback(ThemeSettingsActivity target) {
        this.kind = 7;
        this.target = target;
    }

    /**
     * Kind 10 is the only kind meant for the default branch of onNativeAdLoaded().
     */
    public AdCallback(AppIntroActivity target) {
        this.kind = 10;
        this.target = target;
    }

    public AdCallback(PanelAdapter.ContactsHolder target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * Kind 9 is used by onItemClick(Context, ShortcutItem).
     */
    public AdCallback(PanelAdapter.WhatsAppHolder target) {
        this.kind = 9;
        this.target = target;
    }

    public AdCallback(RemoteConfig target) {
        this.kind = 0;
        this.target = target;
    }
}
