/*
 * Supplies the edge handle's colour and side from the default preferences. When nothing is stored,
 * each getter falls back to a fixed default: the off_white colour resource or the string "Right".
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import calnodex.sidebar.edge.panel.R;

public class HandleSettings {
    public static int getHandleColor(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Resources resources = context.getResources();
        // The two-argument getColor with a Theme exists only from API 23. Older devices use the
        // one-argument form. Both resolve the same off_white resource, which is used only when no
        // colour is stored.
        return defaultSharedPreferences.getInt("handle_handle_color",
                Build.VERSION.SDK_INT >= 23 ? resources.getColor(R.color.off_white, null)
                : resources.getColor(R.color.off_white));
    }

    public static String getHandleShowType(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("handle_show_type", "Right");
    }

}
