package app.prefs;

import android.content.Context;

/**
 * The "REMOTE_PREFS_NAME" preferences, where the splash screen keeps the fetched ad settings.
 */
public class PreferenceStore {
    public static void save(Context context, String key, String value) {
        context.getSharedPreferences("REMOTE_PREFS_NAME", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("REMOTE_PREFS_NAME", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
