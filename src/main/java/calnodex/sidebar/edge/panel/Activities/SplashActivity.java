/*
 * Runs the app's startup screen. It sets up Firebase Remote Config with a one-hour minimum fetch
 * interval. It loads key/value defaults from an XML resource into the defaults cache and copies
 * every non-blank ad setting into local preferences. If a network is up, it starts a fetch whose
 * completion reaches PanelCallback with this activity. It then publishes three launcher shortcuts
 * and, 3500 ms later, posts SplashOrBackgroundRunnable on the main thread. All of this runs in one
 * pass of onCreate, and seedAdKeys depends on remoteConfig having been assigned earlier in that
 * pass.
 */
package calnodex.sidebar.edge.panel.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import app.callback.SplashOrBackgroundRunnable;
import androidx.core.graphics.drawable.IconCompat;

import app.base.BaseActivity;
import app.callback.AdCallback;
import app.callback.ConfigNoOpResultHandler;
import app.callback.FetchSettings;
import app.callback.FetchSettingsSaver;
import app.callback.NoOpResultHandler;
import app.callback.PanelCallback;
import app.callback.RemoteConfig;
import app.callback.RemoteConfigManager;
import app.locale.LocaleHelper;
import app.prefs.PreferenceStore;
import app.shortcuts.ShortcutBuilder;
import app.shortcuts.ShortcutListener;
import app.shortcuts.ShortcutRegistry;
import com.google.android.gms.tasks.Tasks;
import app.ui.listeners.TextCheck;
import app.prefs.GeneralSettings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigFetchTask;

import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppHome;
import calnodex.sidebar.edge.panel.Utils.AdUtils.AppOpenManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Startup activity that does all its work in onCreate and hands off through a delayed runnable;
 * the annotation silences Android lint's warning for an activity that draws its own splash screen.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;
    /**
     * Assigned in onCreate before seedAdKeys is called; every check in seedAdKeys reads it, so
     * that call must stay after the assignment.
     */
    public RemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class gets its own setup before any window or content changes below are made.
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws, so this call has to stay above the layout line.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //Remove notification bar
        setContentView(R.layout.activity_splash);


        // initializeApp must run before getInstance, because getInstance throws
        // IllegalStateException when the default app has not been set up; checkNotDeleted then
        // fails fast if that app was deleted.
        FirebaseApp.initializeApp(this);
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        // Takes the default Remote Config instance from the app's component registry; its
        // executor, context, caches and fetch handler are all used further down.
        remoteConfig = firebaseApp.components.get(RemoteConfigManager.class).getDefault();

        FetchSettings.Builder settingsBuilder = new FetchSettings.Builder();
        // 60 * 60 = 3600 seconds, so a new fetch goes to the server at most once an hour.
        settingsBuilder.intervalSeconds = 60 * 60L;
        // Builds the settings object from the builder, so the interval has to be set on the
        // builder before this line.
        FetchSettings fetchSettings = new FetchSettings(settingsBuilder);
        // Tasks.call returns at once; saving the settings happens later on the Remote Config
        // executor, not on the UI thread.
        Tasks.call(remoteConfig.executor, new FetchSettingsSaver(remoteConfig, fetchSettings));

        // Read the default key/value entries from the XML resource
        Context configContext = remoteConfig.context;
        // Collects key to value pairs from the defaults XML. When two entries share a key, put
        // keeps the one that comes later.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            // With no resources, nothing is parsed and the map stays empty, so the container built
            // below holds no defaults.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Pull-parses a compiled XML resource made of entry elements, each with a key
                // child and a value child.
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults_release);
                // The first event is the one the parser already sits on; the loop moves forward
                // with next() until END_DOCUMENT.
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        // Remembers which tag is open so the TEXT event that follows can be stored
                        // as either key or value.
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Closing an entry commits the pair. For example, an entry with key A and
                        // value 1 adds A=1 to defaults.
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or its value is logged and left out, never
                            // stored half-filled.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Clearing both after each entry keeps a missing tag in the next entry
                            // from taking the previous entry's text.
                            key = null;
                            value = null;
                        }
                        // Any closing tag clears tagName, so text between tags, such as after the
                        // key closes and before the value opens, is not taken as the key.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            // Text under any tag other than key or value is logged and dropped.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                // Releases the parser once the whole document has been read.
                xml.close();
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error the loop stops, but pairs already put in the map stay and are still
            // used below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        ConfigContainer defaultsContainer = null;
        try {
            new JSONObject();
            Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            // Wraps the map in a JSONObject. For example, {A=1} becomes {"A":"1"}, because every
            // value read from the XML is a string.
            JSONObject configs = new JSONObject(defaults);
            // The container holds the defaults, the fixed defaults fetch time, and two empty JSON
            // values for its other parts.
            defaultsContainer = new ConfigContainer(configs, fetchTime, emptyArray, emptyObject);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        // The container is null only when building it failed, and then nothing is written to the
        // defaults cache.
        if (defaultsContainer != null) {
            // Writing to the defaults cache is asynchronous; the chained handler runs only if the
            // write succeeds.
            remoteConfig.defaultsCache.put(defaultsContainer).onSuccessTask(NoOpResultHandler.zeroInstance);
        }

        // Runs before the fetch below is started, so it reads whatever values remoteConfig returns
        // at this moment.
        seedAdKeys();

        // Connectivity is checked only to decide whether a fetch is worth starting.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the null check turns
        // into false before isConnected is called.
        boolean connected =
                connectivityManager.getActiveNetworkInfo() != null
                        && connectivityManager.getActiveNetworkInfo().isConnected();

        // Offline, no fetch starts, and AdCallback and PanelCallback are never called from this
        // activity; the delayed runnable below still runs.
        if (connected) {
            // The fetch handler holds the cached fetched configs, the metadata client and the
            // executor that the chain below uses.
            ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
            // Uses the interval stored in the fetch settings and falls back to the default interval when none has
            // been saved.
            long minimumFetchInterval = fetchHandler.metadataClient.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // Chain order: read cached configs, then fetch with the interval, then a no-op step,
            // then AdCallback on the Remote Config executor. Each onSuccessTask step is skipped if
            // an earlier one fails, while the complete listener PanelCallback runs on success and
            // on failure alike.
            fetchHandler.fetchedConfigsCache.get()
                    .continueWithTask(fetchHandler.executor, new ConfigFetchTask(fetchHandler, minimumFetchInterval))
                    .onSuccessTask(ConfigNoOpResultHandler.zeroInstance)
                    .onSuccessTask(remoteConfig.executor, new AdCallback(remoteConfig))
                    .addOnCompleteListener(new PanelCallback(this));
        }

        // Only when an app-open manager already exists does this mark an interstitial as showing
        // and reapply the stored locale to the application using this activity's current
        // configuration.
        if (AppHome.appOpenManager != null) {
            AppOpenManager.isInterstitialShowing = true;
            Log.e("TAG", "Splash onCreate: " + GeneralSettings.getLocale(this));
            LocaleHelper.applyLocale(AppOpenManager.application, getResources().getConfiguration() );
        }

        //Shortcuts
        Intent homeIntent = new Intent(Intent.ACTION_MAIN, Uri.EMPTY, SplashActivity.this, OverlayPanelsManagerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Shortcut intents need an action to be published, so homeIntent is given ACTION_MAIN.
        // setFlags replaces all flags, leaving only FLAG_ACTIVITY_CLEAR_TASK.
        ShortcutBuilder homeShortcut = new ShortcutBuilder();
        homeShortcut.context = this;
        // Fixed ids let each launch publish the same three shortcuts again, replacing the earlier
        // ones instead of adding new ones.
        homeShortcut.id = "ID1";
        homeShortcut.shortLabel = "Home Page";
        homeShortcut.longLabel = "Edge Manager";
        homeShortcut.icon = IconCompat.createWithResource(this, R.mipmap.ic_launcher_round);
        homeShortcut.intents = new Intent[]{homeIntent};
        // Since the label and intents are assigned just above, these checks pass unless those
        // assignments change; they throw IllegalArgumentException before any publishing starts.
        if (TextUtils.isEmpty(homeShortcut.shortLabel)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (homeShortcut.intents == null || homeShortcut.intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }

        // Second shortcut: a VIEW intent that opens this app's store page, built from
        // getPackageName().
        ShortcutBuilder rateShortcut = new ShortcutBuilder();
        rateShortcut.context = this;
        rateShortcut.id = "ID2";
        rateShortcut.shortLabel = "Rate Us Screen";
        rateShortcut.longLabel = "Rate Us";
        rateShortcut.icon = IconCompat.createWithResource(this, R.drawable.ic_rate_us);
        // The URI includes the package name, so the link follows whatever package the app is
        // installed under.
        rateShortcut.intents = new Intent[]{new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()))};
        // Same label and intent checks as for the home shortcut.
        if (TextUtils.isEmpty(rateShortcut.shortLabel)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (rateShortcut.intents == null || rateShortcut.intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }

        // The share intent sends plain text holding the store link, with a subject line for apps
        // that use one.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareText = " http://play.google.com/store/apps/details?id=" + getPackageName();
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Edge Screen");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

        // Third shortcut: shares the app link using the SEND intent built above.
        ShortcutBuilder shareShortcut = new ShortcutBuilder();
        shareShortcut.context = this;
        shareShortcut.id = "ID3";
        shareShortcut.shortLabel = "Share App Screen";
        shareShortcut.longLabel = "Share App";
        shareShortcut.icon = IconCompat.createWithResource(this, R.drawable.ic_share);
        shareShortcut.intents = new Intent[]{shareIntent};

        // Same label and intent checks as for the other two shortcuts.
        if (TextUtils.isEmpty(shareShortcut.shortLabel)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        if (shareShortcut.intents == null || shareShortcut.intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }

        // The list order, home then rate then share, is the order used for both the platform call
        // and the registry call below.
        ArrayList<ShortcutBuilder> shortcutBuilders = new ArrayList<>();
        shortcutBuilders.add(homeShortcut);
        shortcutBuilders.add(rateShortcut);
        shortcutBuilders.add(shareShortcut);

        // A labeled block, so a failed platform publish can skip the registry and listener steps
        // with one break.
        shortcuts:
        {
            // ShortcutManager exists only from API 25. Below that, the platform step is skipped
            // and control goes straight to the registry calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>(shortcutBuilders.size());
                for (ShortcutBuilder shortcut : shortcutBuilders) {
                    Objects.requireNonNull(shortcut);
                    // Each ShortcutInfo starts from the builder's context, id, short label and
                    // intents; the optional parts are added only when set.
                    ShortcutInfo.Builder infoBuilder = new ShortcutInfo.Builder(shortcut.context, shortcut.id).setShortLabel(shortcut.shortLabel).setIntents(shortcut.intents);
                    IconCompat iconCompat = shortcut.icon;
                    if (iconCompat != null) {
                        // The compat icon is turned into a platform Icon using the shortcut's own
                        // context.
                        infoBuilder.setIcon(iconCompat.toIcon(shortcut.context));
                    }
                    // An empty long label is left off instead of being published as blank.
                    if (!TextUtils.isEmpty(shortcut.longLabel)) {
                        infoBuilder.setLongLabel(shortcut.longLabel);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        infoBuilder.setDisabledMessage(null);
                    }
                    // All three get rank 0.
                    infoBuilder.setRank(0);
                    PersistableBundle persistableBundle = shortcut.extras;
                    if (persistableBundle != null) {
                        infoBuilder.setExtras(persistableBundle);
                    }
                    // From API 29 the builder accepts the long-lived flag directly. Older versions
                    // store it under extraLongLived in the extras bundle instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        infoBuilder.setLongLived(false);

                    } else {
                        // Creates a bundle when the shortcut has none. The bundle is stored back
                        // on the ShortcutBuilder, so the registry call below sees the same extras.
                        if (shortcut.extras == null) {
                            shortcut.extras = new PersistableBundle();
                        }
                        shortcut.extras.putBoolean("extraLongLived", false);
                        infoBuilder.setExtras(shortcut.extras);
                    }
                    shortcutInfos.add(infoBuilder.build());
                }
                // setDynamicShortcuts replaces all of this app's dynamic shortcuts and returns
                // false when the call is rate-limited; then the block is left and the registry is
                // not touched.
                if (!getSystemService(ShortcutManager.class).setDynamicShortcuts(shortcutInfos)) {
                    break shortcuts;
                }
            }
            // The registry is cleared first so that adding the same three builders leaves exactly
            // those three.
            ShortcutRegistry.getInstance(this).clearDynamicShortcuts();
            ShortcutRegistry.getInstance(this).addDynamicShortcuts(shortcutBuilders);
            // Listeners are found once and kept in a static field, so later launches in the same
            // process skip the package query.
            if (ShortcutRegistry.shortcutListeners == null) {
                ArrayList<ShortcutListener> listeners = new ArrayList<>();
                PackageManager packageManager = getPackageManager();
                // Limited to this app's own package, so only this app's activities that declare
                // the listener action are found.
                Intent listenerIntent = new Intent("androidx.core.content.pm.SHORTCUT_LISTENER");
                listenerIntent.setPackage(getPackageName());
                // Without GET_META_DATA, activityInfo.metaData would be
                // null and no listener class name could be read.
                List<ResolveInfo> listenerActivities = packageManager.queryIntentActivities(listenerIntent, PackageManager.GET_META_DATA);
                for (ResolveInfo resolveInfo : listenerActivities) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (!(activityInfo == null)) {
                        Bundle bundle = activityInfo.metaData;
                        if (!(bundle == null)) {
                            // Each matching activity names its listener class in this metadata
                            // key; activities without it are passed over.
                            String listenerClassName = bundle.getString("androidx.core.content.pm.shortcut_listener_impl");
                            if (!(listenerClassName == null)) {
                                try {
                                    // Loads the named class without running its static
                                    // initializers, then calls its static getInstance(Context)
                                    // with this activity. Any reflection failure is caught, and
                                    // only that listener is left out.
                                    listeners.add((ShortcutListener) Class.forName(listenerClassName, false, ShortcutRegistry.class.getClassLoader()).getMethod("getInstance", Context.class).invoke(null, this));
                                } catch (Exception unused) {
                                }
                            }
                        }
                    }
                }
                // Checked again just before storing, so a list set in the meantime is kept instead
                // of being replaced.
                if (ShortcutRegistry.shortcutListeners == null) {
                    ShortcutRegistry.shortcutListeners = listeners;
                }
            }
            for (ShortcutListener shortcutListener : ShortcutRegistry.shortcutListeners) {
                Objects.requireNonNull(shortcutListener);
            }
        }

        // Handler() binds to the main looper here, so SplashOrBackgroundRunnable runs on the UI thread 3500 ms after
        // onCreate, whether or not the fetch has finished.
        new Handler().postDelayed(new SplashOrBackgroundRunnable(this), 3500);

    }//onCreate End

    /**
     * Copies every ad key that has a non-empty remote config value into the local preferences.
     */
    public final void seedAdKeys() {
        // Each block follows one pattern: if TextCheck reports the Remote Config key as not blank,
        // its getString value is saved to preferences under the same name. When the key is blank,
        // no save happens for it. Adding a key means adding one more block of this shape.
        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_MAIN_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_MAIN_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_MAIN_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_EDGE_MANAGER_SCREEN")) {
            // Each key is checked and saved on its own, so one blank key does not stop the ones
            // after it.
            PreferenceStore.save(this, "KEY_AD_NATIVE_EDGE_MANAGER_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_EDGE_MANAGER_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_EDGE_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_EDGE_SETTINGS_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_EDGE_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_HANDLE_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_HANDLE_SETTINGS_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_HANDLE_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_PANEL_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_PANEL_SETTINGS_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_PANEL_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_THEME_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_THEME_SETTINGS_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_THEME_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_OTHER_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_OTHER_SETTINGS_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_OTHER_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_EDIT_APPS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_EDIT_APPS_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_EDIT_APPS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_EDIT_SHORTCUT_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_EDIT_SHORTCUT_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_EDIT_SHORTCUT_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_EDIT_WHATSAPP_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_EDIT_WHATSAPP_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_EDIT_WHATSAPP_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_EDIT_CONTACTS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_EDIT_CONTACTS_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_EDIT_CONTACTS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_EDIT_TOOLS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_EDIT_TOOLS_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_EDIT_TOOLS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_PRIVACY_POLICY_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_PRIVACY_POLICY_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_PRIVACY_POLICY_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_INTRO_LAST_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_INTRO_LAST_SCREEN", remoteConfig.getString("KEY_AD_NATIVE_INTRO_LAST_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_EDGE_MANAGER_BOTTOMSHEET")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_EDGE_MANAGER_BOTTOMSHEET", remoteConfig.getString("KEY_AD_NATIVE_EDGE_MANAGER_BOTTOMSHEET"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_EDGE_OVERLAY")) {
            PreferenceStore.save(this, "KEY_AD_NATIVE_EDGE_OVERLAY", remoteConfig.getString("KEY_AD_NATIVE_EDGE_OVERLAY"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_NATIVE_SERVICE_ENABLED")) {
            // Last of the seventeen native ad unit keys; the interstitial unit keys come next.
            PreferenceStore.save(this, "KEY_AD_NATIVE_SERVICE_ENABLED", remoteConfig.getString("KEY_AD_NATIVE_SERVICE_ENABLED"));
        }

        //Interstitials
        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_MAIN_SCREEN")) {
            // Twelve interstitial keys, from the main screen through app resume, copied the same
            // way.
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_MAIN_SCREEN", remoteConfig.getString("KEY_AD_INTERSTITIAL_MAIN_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_EDGE_MANAGER_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_EDGE_MANAGER_SCREEN", remoteConfig.getString("KEY_AD_INTERSTITIAL_EDGE_MANAGER_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_ON_SAVE_APPS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_ON_SAVE_APPS_SCREEN", remoteConfig.getString("KEY_AD_INTERSTITIAL_ON_SAVE_APPS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_ON_SAVE_SHORTCUT_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_ON_SAVE_SHORTCUT_SCREEN", remoteConfig.getString("KEY_AD_INTERSTITIAL_ON_SAVE_SHORTCUT_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_ON_SAVE_WHATSAPP_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_ON_SAVE_WHATSAPP_SCREEN", remoteConfig.getString("KEY_AD_INTERSTITIAL_ON_SAVE_WHATSAPP_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_ON_SAVE_CONTACT_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_ON_SAVE_CONTACT_SCREEN", remoteConfig.getString("KEY_AD_INTERSTITIAL_ON_SAVE_CONTACT_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_EDGE_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_EDGE_SETTINGS_SCREEN", remoteConfig.getString("KEY_AD_INTERSTITIAL_EDGE_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_THEME_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_THEME_SETTINGS_SCREEN", remoteConfig.getString("KEY_AD_INTERSTITIAL_THEME_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_HANDLE_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_HANDLE_SETTINGS_SCREEN", remoteConfig.getString("KEY_AD_INTERSTITIAL_HANDLE_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_PANEL_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_PANEL_SETTINGS_SCREEN", remoteConfig.getString("KEY_AD_INTERSTITIAL_PANEL_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_SPLASH_SCREEN")) {
            // The splash and app-resume interstitial keys are copied here, like the rest, under
            // their own names.
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_SPLASH_SCREEN", remoteConfig.getString("KEY_AD_INTERSTITIAL_SPLASH_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_AD_INTERSTITIAL_APP_RESUME")) {
            PreferenceStore.save(this, "KEY_AD_INTERSTITIAL_APP_RESUME", remoteConfig.getString("KEY_AD_INTERSTITIAL_APP_RESUME"));
        }

        //Visibility
        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_MAIN_SCREEN")) {
            // Seventeen visibility keys that pair one to one with the native ad keys above, each
            // keeping its unit key's name with a VISIBILITY prefix.
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_MAIN_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_MAIN_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_EDGE_MANAGER_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_EDGE_MANAGER_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_EDGE_MANAGER_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_EDGE_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_EDGE_SETTINGS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_EDGE_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_HANDLE_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_HANDLE_SETTINGS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_HANDLE_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_PANEL_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_PANEL_SETTINGS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_PANEL_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_THEME_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_THEME_SETTINGS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_THEME_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_OTHER_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_OTHER_SETTINGS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_OTHER_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_EDIT_APPS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_EDIT_APPS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_EDIT_APPS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_EDIT_SHORTCUT_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_EDIT_SHORTCUT_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_EDIT_SHORTCUT_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_EDIT_WHATSAPP_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_EDIT_WHATSAPP_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_EDIT_WHATSAPP_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_EDIT_CONTACTS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_EDIT_CONTACTS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_EDIT_CONTACTS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_EDIT_TOOLS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_EDIT_TOOLS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_EDIT_TOOLS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_PRIVACY_POLICY_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_PRIVACY_POLICY_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_PRIVACY_POLICY_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_INTRO_LAST_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_INTRO_LAST_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_INTRO_LAST_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_EDGE_MANAGER_BOTTOMSHEET")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_EDGE_MANAGER_BOTTOMSHEET", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_EDGE_MANAGER_BOTTOMSHEET"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_EDGE_OVERLAY")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_EDGE_OVERLAY", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_EDGE_OVERLAY"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_NATIVE_SERVICE_ENABLED")) {
            // Last native visibility key; the interstitial visibility keys follow.
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_NATIVE_SERVICE_ENABLED", remoteConfig.getString("KEY_VISIBILITY_AD_NATIVE_SERVICE_ENABLED"));
        }

        //Interstitial Visibility
        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN")) {
            // Twelve visibility keys that pair one to one with the interstitial keys, in the same
            // order.
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_MAIN_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_EDGE_MANAGER_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_EDGE_MANAGER_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_EDGE_MANAGER_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_APPS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_APPS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_APPS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_SHORTCUT_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_SHORTCUT_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_SHORTCUT_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_WHATSAPP_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_WHATSAPP_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_WHATSAPP_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_CONTACT_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_CONTACT_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_ON_SAVE_CONTACT_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_EDGE_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_EDGE_SETTINGS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_EDGE_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_THEME_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_THEME_SETTINGS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_THEME_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_HANDLE_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_HANDLE_SETTINGS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_HANDLE_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_PANEL_SETTINGS_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_PANEL_SETTINGS_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_PANEL_SETTINGS_SCREEN"));
        }

        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_SPLASH_SCREEN")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_SPLASH_SCREEN", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_SPLASH_SCREEN"));
        }

        // Final key. Each copy happens only during this call, so a value that changes later is not
        // saved until seedAdKeys runs again.
        if (!TextCheck.isBlank(remoteConfig, "KEY_VISIBILITY_AD_INTERSTITIAL_APP_RESUME")) {
            PreferenceStore.save(this, "KEY_VISIBILITY_AD_INTERSTITIAL_APP_RESUME", remoteConfig.getString("KEY_VISIBILITY_AD_INTERSTITIAL_APP_RESUME"));
        }
    }
}
