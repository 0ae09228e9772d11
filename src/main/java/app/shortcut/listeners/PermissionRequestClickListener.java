/*
 * Turns a tap in one of six permission dialogs into the matching request. Each constructor
 * overload sets type, from 0 to 5, according to the dialog class it receives. onClick then casts
 * target back to that same class to reach its activity's launcher. Five cases request a runtime
 * permission by name; the sixth opens the system settings screen for Do Not Disturb access.
 */
package app.shortcut.listeners;

import android.content.DialogInterface;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.AddShortcutActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.CameraSurfaceViewActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    /**
     * Type is set only by the constructors, so it always agrees with target's class; the casts in
     * onClick rely on this.
     */
    public final int type;
    /**
     * The target is held as Object because six unrelated dialog types share this field.
     */
    public final Object target;

    public PermissionRequestClickListener(AddShortcutActivity.ContactsPermissionDialog dialog) {
        this.type = 0;
        this.target = dialog;
    }

    public PermissionRequestClickListener(AddShortcutActivity.CallPermissionDialog dialog) {
        this.type = 1;
        this.target = dialog;
    }

    public PermissionRequestClickListener(AddShortcutActivity.LocationPermissionDialog dialog) {
        this.type = 2;
        this.target = dialog;
    }

    public PermissionRequestClickListener(CameraSurfaceViewActivity.StoragePermissionDialog dialog) {
        this.type = 3;
        this.target = dialog;
    }

    public PermissionRequestClickListener(CameraSurfaceViewActivity.CameraPermissionDialog dialog) {
        this.type = 4;
        this.target = dialog;
    }

    public PermissionRequestClickListener(OverlayPanelsManagerActivity.NotificationPolicyDialog dialog) {
        this.type = 5;
        this.target = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Example: built from a CallPermissionDialog, type is 1, so the click launches the
        // CALL_PHONE request through that dialog's activity.
        switch (this.type) {
            case 0:
                ((AddShortcutActivity.ContactsPermissionDialog) this.target).activity.contactsPermissionLauncher.launch("android.permission.READ_CONTACTS", null);
                break;
            case 1:
                ((AddShortcutActivity.CallPermissionDialog) this.target).activity.callPermissionLauncher.launch("android.permission.CALL_PHONE", null);
                break;
            case 2:
                ((AddShortcutActivity.LocationPermissionDialog) this.target).activity.locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION", null);
                break;
            case 3:
                ((CameraSurfaceViewActivity.StoragePermissionDialog) this.target).activity.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
                break;
            case 4:
                ((CameraSurfaceViewActivity.CameraPermissionDialog) this.target).activity.cameraPermissionLauncher.launch("android.permission.CAMERA", null);
                break;
            // The default branch only ever receives type 5, set by the NotificationPolicyDialog
            // overload.
            default:
                // Do Not Disturb access is granted in its settings screen, not by a permission
                // request.
                ((OverlayPanelsManagerActivity.NotificationPolicyDialog) this.target).activity.notificationPolicyLauncher.launch(new android.content.Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"), null);
                break;
        }
    }
}
