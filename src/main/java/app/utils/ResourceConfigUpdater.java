package app.utils;

import android.content.Context;
import android.content.res.Configuration;

import c4.a_2;

/**
 * Applies the held app locale to the given context's resources (see c4.a_2).
 */
public class ResourceConfigUpdater {
    public static void updateConfig(Context context, Configuration configuration) {
        a_2.c(context, configuration);
    }
}
