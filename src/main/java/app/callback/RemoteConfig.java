package app.callback;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;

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
 * null listener except for the default app's "firebase" namespace.
 */
public class RemoteConfig {

    public final Context context;

    /**
     * A {@link Executor} used to execute tasks in the background.
     */
    public final Executor executor;

    public final j6.d_2 installations;

    public final z5.c_2 listener;

    public final q6.d_2 fetchedCache;

    public final q6.d_2 activatedCache;

    public final q6.d_2 defaultsCache;

    public final com.google.firebase.remoteconfig.internal.a_2 fetchHandler;

    public final q6.i_2 configValues;

    public final com.google.firebase.remoteconfig.internal.b_2 settings;

    public RemoteConfig(
            Context context,
            y5.d_2 firebaseApp,
            j6.d_2 installations,
            z5.c_2 analyticsListener,
            Executor executor,
            q6.d_2 fetchedCache,
            q6.d_2 activatedCache,
            q6.d_2 defaultsCache,
            com.google.firebase.remoteconfig.internal.a_2 fetchHandler,
            q6.i_2 configValues,
            com.google.firebase.remoteconfig.internal.b_2 settings) {
        this.context = context;
        this.installations = installations;
        this.listener = analyticsListener;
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
        q6.i_2 handler = configValues;
        q6.e_2 activatedConfigs = q6.i_2.a(handler.c);
        String defaultValue = null;
        String value;
        if (activatedConfigs != null) {
            try {
                // A missing key throws JSONException, which counts as no value here.
                value = activatedConfigs.b.getString(key);
            } catch (JSONException e) {
                value = null;
            }
        } else {
            value = null;
        }
        if (value != null) {
            // Read again rather than reused; listeners are only notified when a configs object is
            // present.
            q6.e_2 configs = q6.i_2.a(handler.c);
            if (configs != null) {
                // Tell the registered listeners which activated key was read.
                synchronized (handler.a) {
                    for (BiConsumer<String, q6.e_2> consumer : handler.a) {
                        handler.b.execute(new NotifyOrContactsPageRunnable(consumer, key, configs));
                    }
                }
            }
        } else {
            q6.e_2 defaults = q6.i_2.a(handler.d);
            if (defaults != null) {
                try {
                    defaultValue = defaults.b.getString(key);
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
