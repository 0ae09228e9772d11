package c4;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Holds the app locale (c) and pushes it into a context's resources (c(Context, Configuration)),
 * so strings follow the chosen language.
 */
public class a_2 {
    public static Locale c;

    public static void c(Context context, Configuration configuration) {
        Configuration config = new Configuration(configuration);
        config.setLocale(c);
        Resources resources = context.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
