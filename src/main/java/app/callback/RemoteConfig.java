package app.callback;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads config values for one namespace. RemoteConfigManager.get builds and caches it, passing a
 * null firebaseAbt except for the default app's "firebase" namespace.
 */
public class RemoteConfig {

    public final Context context;

    /**
     * A {@link Executor} used to execute tasks in the background.
     */
    public final Executor executor;

    public final FirebaseInstallationsApi installations;

    public final FirebaseABTesting firebaseAbt;

    public final ConfigCacheClient fetchedCache;

    public final ConfigCacheClient activatedCache;

    public final ConfigCacheClient defaultsCache;

    public final ConfigFetchHandler fetchHandler;

    public final ConfigGetParameterHandler configValues;

    public final ConfigMetadataClient settings;

    public RemoteConfig(
            Context context,
            FirebaseApp firebaseApp,
            FirebaseInstallationsApi installations,
            FirebaseABTesting firebaseAbt,
            Executor executor,
            ConfigCacheClient fetchedCache,
            ConfigCacheClient activatedCache,
            ConfigCacheClient defaultsCache,
            ConfigFetchHandler fetchHandler,
            ConfigGetParameterHandler configValues,
            ConfigMetadataClient settings) {
        this.context = context;
        this.installations = installations;
        this.firebaseAbt = firebaseAbt;
        this.executor = executor;
        this.fetchedCache = fetchedCache;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
        this.fetchHandler = fetchHandler;
        this.configValues = configValues;
        this.settings = settings;
    }

    /**
     * Gets the value for the given key as a String, taken from the activated configs and else
     * from the defaults.
     *
     * @param key  a String parameter
     * @return the String value corresponding to the key, or an empty String if there is none.
     */
    public String getString(String key) {
        // Lookup order is activated configs, then defaults, then "". The result is never null.
        ConfigGetParameterHandler handler = configValues;
        ConfigContainer activatedConfigs = ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache);
        String defaultValue = null;
        String value;
        if (activatedConfigs != null) {
            try {
                // A missing key throws JSONException, which counts as no value here.
                value = activatedConfigs.configs.getString(key);
            } catch (JSONException e) {
                value = null;
            }
        } else {
            value = null;
        }
        if (value != null) {
            // Read again rather than reused; listeners are only notified when a configs object is
            // present.
            ConfigContainer configs = ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache);
            if (configs != null) {
                // Tell the registered listeners which activated key was read.
                synchronized (handler.listeners) {
                    for (BiConsumer<String, ConfigContainer> consumer : handler.listeners) {
                        handler.executor.execute(new NotifyOrContactsPageRunnable(consumer, key, configs));
                    }
                }
            }
        } else {
            ConfigContainer defaults = ConfigGetParameterHandler.getConfigsFromCache(handler.defaultConfigsCache);
            if (defaults != null) {
                try {
                    defaultValue = defaults.configs.getString(key);
                } catch (JSONException e) {
                    // No default for this key.
                }
            }
            if (defaultValue != null) {
                value = defaultValue;
            } else {
                // Logged only when neither the activated configs nor the defaults have the key.
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", key));
                value = "";
            }
        }
        return value;
    }

    /**
     * Converts an array of JSON objects into a list of String maps.
     */
    public static List<Map<String, String>> toMapList(JSONArray jsonArray) throws JSONException {
        // Each element must be a JSON object or JSONException propagates. Values are coerced to
        // strings, so [{"a":1}] gives one map with a="1". An empty array gives an empty list.
        ArrayList<Map<String, String>> mapArrayList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Map<String, String> map = new HashMap<>();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                map.put(key, value);
            }
            mapArrayList.add(map);
        }
        return mapArrayList;
    }
}
