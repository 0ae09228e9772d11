package app.locale;

import android.content.Context;

import app.prefs.GeneralSettings;

/**
 * The app's chosen language code.
 */
public class LocaleHelper {
    public static String getLocale(Context context) {
        return GeneralSettings.getLocale(context);
    }
}
