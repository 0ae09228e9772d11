/*
 * Reads the panel's appearance settings from the default preferences and writes the column count.
 * Each getter pairs its key with a fixed default: off_white for colour, 2 columns, width 140,
 * transparency 255, icon shape off and labels on.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import calnodex.sidebar.edge.panel.R;

public class PanelSettings {
    public static int getPanelColor(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Resources resources = context.getResources();
        // Uses the same API-23 split as the handle colour, so both default to the same off_white
        // resource when unset.
        return defaultSharedPreferences.getInt("panel_color",
                Build.VERSION.SDK_INT >= 23 ? resources.getColor(R.color.off_white, null)
                : resources.getColor(R.color.off_white));
    }

    public static int getPanelColumnSize(Context context) {
        // Two columns until setPanelColumnSize stores another value.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("panel_column_size", 2);
    }

    public static int getPanelWidth(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("panel_width", 140);
    }

    public static void setPanelColumnSize(int columnSize, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Logs every write at error level under the tag "TAG", before the value is stored.
        Log.e("TAG", "setColumnSize: "+columnSize );
        editor.putInt("panel_column_size", columnSize);
        editor.apply();
    }

    public static int getPanelBgTransparency(Context context) {
        // Falls back to 255 when no value is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("panel_bg_transparency", 255);
    }

    public static boolean isPanelIconShape(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("panel_icon_shape", false);
    }

    public static boolean isPanelLabelStatus(Context context) {
        // Labels are shown by default, so only an explicit false turns them off.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("panel_label_status", true);
    }

}
