/*
 * Serves as one callback object for remote config activation, native ad display, permission
 * results, list clicks, a folder path and splash start-up; the constructor used decides which. The
 * remote config path runs in order: ConfigFetchContinuation puts the fetched container into
 * activatedCache, then then(Task) on a kind 0 instance clears the fetched cache and its file,
 * pushes A/B experiments to firebaseAbt, and yields true or false. then(Object) on a kind 1
 * instance turns a stored FetchResponse into a finished task. target is the only state; it is set
 * once and read by every method.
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

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import app.overlay.EdgePanelWindow.FolderCreateCallback;
import app.handlers.ContactsLoadRunnable;
import app.ui.appmenu.AppListAdapter;
import calnodex.sidebar.edge.panel.Utils.AdUtils.NativeTemplateStyle;
import app.controller.DestinationController;
import app.model.ShortcutItem;
import app.panel.adapter.AppAdapter;
import app.panel.PanelAdapter;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.CameraSurfaceViewActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.ToolsPanelSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.WhatsApp.EditWhatsAppPanelActivity;
import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.EdgeMainSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.EdgePanelSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.HandleSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.LanguageActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.OtherSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.Activities.SplashActivity;
import calnodex.sidebar.edge.panel.Intro.TermsAndConditionsActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One object serves many callback interfaces. Each constructor sets kind from the target's type.
 * onActivityResult() and onNativeAdLoaded() branch on kind, but every other method casts target to
 * one fixed type, so it must only be called on an instance built with the matching constructor.
 */
public final class PanelCallback implements Continuation, SuccessContinuation, ActivityResultCallback, NativeAd.OnNativeAdLoadedListener, AppListAdapter.OnAppClickListener, OnCompleteListener, DestinationController.DestinationChangeListener, AppAdapter.AppClickListener {
    // Selects which target and behaviour this shared callback serves
    public final int kind;
    /**
     * Set once by the constructor. Its runtime type must match what the called method casts it to.
     */
    public final Object target;

    /**
     * Kind 15 path. The shortcuts holder's adapter listener is cast to FolderCreateCallback and
     * opens the item; item is passed on as given, null included.
     */
    @Override
    public void onItemClick(Context context, ShortcutItem item) {
        ((FolderCreateCallback) ((PanelAdapter.ShortcutsHolder) this.target).adapter.listener).openItem(context, item);
    }

    @Override
    public void onActivityResult(Object value) {
        // The result value is never read; the permission is rechecked through ContextCompat.checkSelfPermission.
        // Kind 2 takes the contacts branch. Every other kind takes the camera
        // branch, which casts target to CameraSurfaceViewActivity.
        switch (this.kind) {
            case 2: {
                EditContactsPanelActivity activity = (EditContactsPanelActivity) this.target;
                ActivityResult activityResult = (ActivityResult) value;
                Objects.requireNonNull(activity);
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity, activity.getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                    // Contacts are loaded off the main thread, on a new Thread started each time
                    // the permission is confirmed. The 2 is passed to ContactsLoadRunnable as is.
                    new Thread(new ContactsLoadRunnable(activity, 2)).start();
                } else {
                    Toast.makeText(activity, "Read Contacts permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // Kind 3 is the intended path. Every kind other than 2 also reaches this branch,
                // and it only works if target is a CameraSurfaceViewActivity.
                CameraSurfaceViewActivity activity = (CameraSurfaceViewActivity) this.target;
                ActivityResult activityResult = (ActivityResult) value;
                Objects.requireNonNull(activity);
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    activity.startCamera();
                } else {
                    Toast.makeText(activity, "Camera permission not granted", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Expects the kind 0 target. Returns true whenever task.isSuccessful() is true, even if experiments are
     * null or fail to parse. Otherwise it returns false and leaves the fetched cache and its file
     * alone.
     */
    @Override
    public Object then(Task task) {
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        Objects.requireNonNull(remoteConfig);
        boolean success;
        // When the put task failed, both caches and the file are left as they were and the chain
        // ends with false.
        if (task.isSuccessful()) {
            // Clear the in-memory and on-disk copy of the cache after activation
            ConfigCacheClient fetchedCache = remoteConfig.fetchedCache;
            // Each lock covers only its own step, the cache first and then its storage.
            synchronized (fetchedCache) {
                // Replaces the cached task with one already completed with null, while holding the
                // cache's own monitor.
                fetchedCache.cachedContainerTask = Tasks.forResult(null);
            }
            ConfigStorageClient storage = fetchedCache.storageClient;
            synchronized (storage) {
                // Context.deleteFile removes the app-private file named storage.fileName. If the
                // file is missing it just returns false, and nothing is thrown.
                storage.context.deleteFile(storage.fileName);
            }
            // The result is the container that activatedCache.put stored. A null result is logged,
            // but it still counts as success.
            if (task.getResult() != null) {
                JSONArray experiments = ((ConfigContainer) task.getResult()).abtExperiments;
                // Without firebaseAbt the experiments are never parsed, so malformed JSON logs
                // nothing.
                if (remoteConfig.firebaseAbt != null) {
                    try {
                        // A JSONException from converting the array and an AbtException from
                        // replacing experiments are caught and logged at different levels, so
                        // neither one changes the returned value.
                        List<Map<String, String>> list = RemoteConfig.toMapList(experiments);
                        remoteConfig.firebaseAbt.replaceAllExperiments(list);
                    } catch (JSONException parseError) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", parseError);
                    } catch (AbtException abtError) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", abtError);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            success = true;
        } else {
            success = false;
        }
        // Boxed to Boolean, which becomes the result of the task that continueWith returns in
        // ConfigFetchContinuation.
        return success;
    }

    /**
     * Kind 5 path: removes a tapped shortcut from the WhatsApp panel list. hasChanges is set and
     * refreshViews() runs before the list shrinks; a null item changes nothing.
     */
    @Override
    public void onItemClick(ShortcutItem item, int position) {
        EditWhatsAppPanelActivity activity = (EditWhatsAppPanelActivity) this.target;
        Objects.requireNonNull(activity);
        if (item != null) {
            activity.hasChanges = true;
            activity.refreshViews();
            activity.adapter.isHidden = true;
            // position must be the row of item in the adapter, because the one-row removal notice
            // is sent at that index after the object is removed.
            activity.items.remove(item);
            activity.adapter.notifyItemRangeRemoved(position, 1);
            // A full refresh follows the one-row notice, so every visible row is bound again.
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Expects the kind 14 target: the file manager opens the folder that was tapped.
     */
    @Override
    public void onPathSelected(String path) {
        ((PanelAdapter) this.target).loadDirectory(path);
    }

    /**
     * Expects the kind 13 target. When task.isSuccessful() is false nothing happens here.
     */
    @Override
    public void onComplete(Task task) {
        SplashActivity activity = (SplashActivity) this.target;
        Objects.requireNonNull(activity);
        if (task.isSuccessful()) {
            // seedAdKeys runs only after a successful task; a failed or cancelled task leaves the
            // splash activity untouched.
            activity.seedAdKeys();
        }
    }

    /**
     * Kind 1 path. The incoming container is cast and then ignored; the result is a completed task
     * holding the FetchResponse given to the constructor.
     */
    @Override
    public Task then(Object value) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
        ConfigContainer container = (ConfigContainer) value;
        return Tasks.forResult(fetchResponse);
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Each case casts target to the activity its kind was built for and fills that activity's
        // template view: make it visible, apply default styles, then bind the ad.
        switch (this.kind) {
            case 4: {
                ToolsPanelSettingsActivity activity = (ToolsPanelSettingsActivity) this.target;
                // The style object is new on each load, so no styling is carried over from an
                // earlier ad.
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.templateView.setVisibility(View.VISIBLE);
                activity.binding.templateView.setStyles(styles);
                activity.binding.templateView.setNativeAd(ad);
                return;
            }
            case 6: {
                // Here the template view is field myTemplate of adLayout, a LayoutMainNativeAdBinding.
                MainActivity activity = (MainActivity) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.adLayout.myTemplate.setVisibility(View.VISIBLE);
                activity.binding.adLayout.myTemplate.setStyles(styles);
                activity.binding.adLayout.myTemplate.setNativeAd(ad);
                return;
            }
            case 7: {
                EdgeMainSettingsActivity activity = (EdgeMainSettingsActivity) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.templateView.setVisibility(View.VISIBLE);
                activity.binding.templateView.setStyles(styles);
                activity.binding.templateView.setNativeAd(ad);
                return;
            }
            case 8: {
                EdgePanelSettingsActivity activity = (EdgePanelSettingsActivity) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.templateView.setVisibility(View.VISIBLE);
                activity.binding.templateView.setStyles(styles);
                activity.binding.templateView.setNativeAd(ad);
                return;
            }
            case 9: {
                HandleSettingsActivity activity = (HandleSettingsActivity) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.templateView.setVisibility(View.VISIBLE);
                activity.binding.templateView.setStyles(styles);
                activity.binding.templateView.setNativeAd(ad);
                return;
            }
            case 10: {
                LanguageActivity activity = (LanguageActivity) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.templateView.setVisibility(View.VISIBLE);
                activity.binding.templateView.setStyles(styles);
                activity.binding.templateView.setNativeAd(ad);
                return;
            }
            case 11: {
                OtherSettingsActivity activity = (OtherSettingsActivity) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.templateView.setVisibility(View.VISIBLE);
                activity.binding.templateView.setStyles(styles);
                activity.binding.templateView.setNativeAd(ad);
                return;
            }
            case 12: {
                // Here the template view is field adTemplate of adLayout, a LayoutPanelsAdBinding.
                OverlayPanelsManagerActivity activity = (OverlayPanelsManagerActivity) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.adLayout.adTemplate.setVisibility(View.VISIBLE);
                activity.binding.adLayout.adTemplate.setStyles(styles);
                activity.binding.adLayout.adTemplate.setNativeAd(ad);
                return;
            }
            case 16: {
                TermsAndConditionsActivity activity = (TermsAndConditionsActivity) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                activity.binding.templateView.setVisibility(View.VISIBLE);
                activity.binding.templateView.setStyles(styles);
                activity.binding.templateView.setNativeAd(ad);
                return;
            }
            // Kind 17 lands here. Any unlisted kind also falls through, so this cast only holds
            // for an instance built from a TemplateView.
            default: {
                TemplateView view = (TemplateView) this.target;
                NativeTemplateStyle styles = new NativeTemplateStyle();
                view.setVisibility(View.VISIBLE);
                view.setStyles(styles);
                view.setNativeAd(ad);
                return;
            }
        }
    }

    /**
     * Kind 1 is the only kind then(Object) accepts.
     */
    public PanelCallback(ConfigFetchHandler.FetchResponse target) {
        this.kind = 1;
        this.target = target;
    }

    public PanelCallback(EditContactsPanelActivity target) {
        // Kind 2 selects the contacts branch of onActivityResult().
        this.kind = 2;
        this.target = target;
    }

    public PanelCallback(CameraSurfaceViewActivity target) {
        // Kind 3 reaches the camera branch, which is the default of onActivityResult().
        this.kind = 3;
        this.target = target;
    }

    public PanelCallback(ToolsPanelSettingsActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public PanelCallback(EditWhatsAppPanelActivity target) {
        // Kind 5 is used by onItemClick(ShortcutItem, int).
        this.kind = 5;
        this.target = target;
    }

    public PanelCallback(MainActivity target) {
        this.kind = 6;
        this.target = target;
    }

    public PanelCallback(EdgeMainSettingsActivity target) {
        this.kind = 7;
        this.target = target;
    }

    public PanelCallback(EdgePanelSettingsActivity target) {
        this.kind = 8;
        this.target = target;
    }

    public PanelCallback(HandleSettingsActivity target) {
        this.kind = 9;
        this.target = target;
    }

    public PanelCallback(LanguageActivity target) {
        this.kind = 10;
        this.target = target;
    }

    public PanelCallback(OtherSettingsActivity target) {
        this.kind = 11;
        this.target = target;
    }

    public PanelCallback(OverlayPanelsManagerActivity target) {
        this.kind = 12;
        this.target = target;
    }

    public PanelCallback(SplashActivity target) {
        this.kind = 13;
        this.target = target;
    }

    public PanelCallback(TermsAndConditionsActivity target) {
        this.kind = 16;
        this.target = target;
    }

    public PanelCallback(TemplateView target) {
        // Kind 17 reaches the default branch of onNativeAdLoaded().
        this.kind = 17;
        this.target = target;
    }

    public PanelCallback(PanelAdapter.ShortcutsHolder target) {
        // Kind 15 is used by onItemClick(Context, ShortcutItem).
        this.kind = 15;
        this.target = target;
    }

    public PanelCallback(PanelAdapter target) {
        this.kind = 14;
        this.target = target;
    }

    /**
     * Kind 0 serves then(Task), which ConfigFetchContinuation chains after activatedCache.put.
     */
    public PanelCallback(RemoteConfig target) {
        this.kind = 0;
        this.target = target;
    }
}
