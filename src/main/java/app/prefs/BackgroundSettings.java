/*
 * Reads and writes the background settings in the app's default SharedPreferences, one key per
 * value. Each getter supplies its own fallback when the key is absent. Each setter opens an
 * editor, stores one value and calls apply(), which updates the in-memory preferences at once and
 * writes to disk in the background, so a getter called right after a setter already sees the new
 * value.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BackgroundSettings  {
    public static String getBackgroundImage(Context context) {
        // Returns null when no image has been stored, so callers must handle a missing image.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("BACKGROUND_IMAGE", null);
    }

    public static void setBackgroundImage(String backgroundImgUrl, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("BACKGROUND_IMAGE", backgroundImgUrl);
        editor.apply();
    }

    public static int getBackgroundTransparency(Context context) {
        // Falls back to 255 when the key has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("BACKGROUND_bg_transparency", 255);
    }

    public static int getBackgroundImageBlurRadius(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("BACKGROUND_IMAGE_BLUR_RADIUS", 1);
    }

    public static void setBackgroundColor(int selectedColor, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("BACKGROUND_COLOR", selectedColor);
        editor.apply();
    }

    public static boolean isBackgroundDefault(Context context) {
        // Reports true until setBackgroundDefault stores false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("BACKGROUND_DEFAULT", true);
    }

    public static void setBackgroundDefault(boolean backgroundDefault, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("BACKGROUND_DEFAULT", backgroundDefault);
        editor.apply();
    }
}
