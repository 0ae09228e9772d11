/*
 * Click listener on the theme settings screen. In mode 0 it opens the color picker; otherwise it
 * starts picking a background image, first making sure read access to external storage is granted.
 */
package app.settings.listeners;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import calnodex.sidebar.edge.panel.Activities.Settings.ThemeSettingsActivity;
import calnodex.sidebar.edge.panel.R;

public final class StoragePermissionClickListener implements View.OnClickListener {
    // 0: color option, otherwise: pick a background image
    public final int mode;
    public final ThemeSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            ThemeSettingsActivity themeSettingsActivity = this.activity;
            // Any result other than 0 (PackageManager.PERMISSION_GRANTED) means the permission is
            // missing.
            if (ContextCompat.checkSelfPermission(themeSettingsActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                // When the system suggests a rationale, a dialog explains the need first, and the
                // request is made only when that dialog is dismissed. Otherwise the request with
                // code 100 goes out at once.
                if (ActivityCompat.shouldShowRequestPermissionRationale(themeSettingsActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(themeSettingsActivity);
                    builder.setTitle(themeSettingsActivity.getString(R.string.allow_storage_permission));
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setMessage(themeSettingsActivity.getString(R.string.storage_permission_enable));
                    // On versions below 23 no dismiss listener is set, so closing the dialog
                    // requests nothing.
                    if (Build.VERSION.SDK_INT >= 23) {
                        builder.setOnDismissListener(new PermissionDismissListener(themeSettingsActivity));
                    }
                    builder.create().show();
                    return;
                }
                ActivityCompat.requestPermissions(themeSettingsActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 100);
                return;
            }
            Log.e("TAG", "granted: ");
            // With the permission held, the picker opens directly.
            themeSettingsActivity.openImagePicker();
            return;
        }
        this.activity.showColorPicker();
    }

    public StoragePermissionClickListener(ThemeSettingsActivity themeSettingsActivity, int mode) {
        this.mode = mode;
        this.activity = themeSettingsActivity;
    }
}
