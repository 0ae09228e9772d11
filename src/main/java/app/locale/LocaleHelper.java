package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Holds the app locale (appLocale) and pushes it into a context's resources (applyLocale), so
 * strings follow the chosen language.
 */
public class LocaleHelper {
    public static Locale appLocale;

    public static void applyLocale(Context context, Configuration configuration) {
        Configuration config = new Configuration(configuration);
        config.setLocale(appLocale);
        Resources resources = context.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
