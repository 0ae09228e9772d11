package activityutils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * ActivityCompat under the name the settings listeners use: runtime permission requests.
 */
public final class PermissionRequests {

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
