/*
 * Requests storage-related permissions once an explanation dialog is dismissed, for either the
 * panels manager or the theme settings screen, chosen by constructor. The system result comes back
 * to the target activity's onRequestPermissionsResult with request code 1 for the panels manager
 * or 100 for theme settings.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.ThemeSettingsActivity;

public final class PermissionDismissListener implements DialogInterface.OnDismissListener {
    // 0: overlay panels manager, otherwise: theme settings
    public final int mode;
    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Activity.requestPermissions exists only from API 23, and the theme screen attaches this
        // listener only on those versions.
        if (this.mode != 0) {
            ((ThemeSettingsActivity) this.target).requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 100);
        } else {
            OverlayPanelsManagerActivity overlayPanelsManagerActivity = (OverlayPanelsManagerActivity) this.target;
            ActivityCompat.requestPermissions(overlayPanelsManagerActivity, OverlayPanelsManagerActivity.PERMISSIONS, 1);
        }
    }

    public PermissionDismissListener(OverlayPanelsManagerActivity overlayPanelsManagerActivity) {
        this.mode = 0;
        this.target = overlayPanelsManagerActivity;
    }

    public PermissionDismissListener(ThemeSettingsActivity themeSettingsActivity) {
        this.mode = 1;
        this.target = themeSettingsActivity;
    }
}
