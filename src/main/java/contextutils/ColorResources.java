package contextutils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under the name the settings listeners use: permission checks and colours.
 */
public final class ColorResources {

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
