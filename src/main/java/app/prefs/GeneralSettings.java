/*
 * Reads and writes general options in the default preferences. The locale falls back to "en" and
 * fullscreen is on until stored otherwise.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class GeneralSettings {


    public static String getLocale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("KEY_DEFAULT_LOCALE", "en");
    }

    public static boolean isFullscreen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("FULLSCREEN", true);
    }

    public static void setDoubleTap(boolean isDoubleTapEnabled, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Applied asynchronously, like the other setters, so the new value is visible in memory
        // immediately.
        editor.putBoolean("DOUBLE_TAP", isDoubleTapEnabled);
        editor.apply();
    }
}
