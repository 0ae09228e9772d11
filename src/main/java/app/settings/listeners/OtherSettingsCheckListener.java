/*
 * Handles the two switches of the other-settings screen: full screen, and double tap to lock. Each
 * switch writes its boolean to the default shared preferences and then asks the live overlay
 * panel, read from the service's static field, to redraw its background. The lock switch first
 * needs the app's device admin receiver to be active. Until it is, the lock switch opens the
 * system request screen instead of saving.
 */
package app.settings.listeners;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.CompoundButton;

import app.overlay.EdgeHandleOverlay;
import calnodex.sidebar.edge.panel.Activities.Settings.OtherSettingsActivity;
import calnodex.sidebar.edge.panel.ServiceHelper.MyAdminReceiver;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

public final class OtherSettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    // 0: full screen switch, otherwise: double tap to lock switch
    public final int mode;
    public final OtherSettingsActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (this.mode != 0) {
            OtherSettingsActivity otherSettingsActivity = this.activity;
            DevicePolicyManager devicePolicyManager = (DevicePolicyManager) otherSettingsActivity.getSystemService("device_policy");
            ComponentName componentName = new ComponentName(otherSettingsActivity, MyAdminReceiver.class);
            // Locking the screen on double tap needs device admin rights, so this preference is
            // stored only once the receiver is active.
            if (devicePolicyManager.isAdminActive(componentName)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(otherSettingsActivity).edit();
                editor.putBoolean("DOUBLE_TAP_LOCK", isChecked);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the panel redraw below already sees the new value.
                editor.apply();
                EdgeHandleOverlay edgeHandleOverlay = OverlayService.overlayWindow;
                // The overlay window or its panel may be null, and then there is nothing to
                // redraw.
                if (!(edgeHandleOverlay == null || edgeHandleOverlay.panel == null)) {
                    edgeHandleOverlay.panel.refreshBackground();
                }
                Log.e("TAG", "LockScreen: in admin already");
                return;
            }
            Log.e("TAG", "LockScreen: ask to be in admin");
            // If the receiver is not yet an admin, the preference is left unchanged. The system
            // screen for activating the receiver opens instead, with an explanation text for the
            // user.
            Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
            intent.putExtra("android.app.extra.DEVICE_ADMIN", componentName);
            intent.putExtra("android.app.extra.ADD_EXPLANATION", "You need to enable admin access inorder to use some of the features of SoftKey panel");
            otherSettingsActivity.startActivity(intent);
            return;
        }
        OtherSettingsActivity settingsActivity = this.activity;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(settingsActivity).edit();
        editor.putBoolean("FULLSCREEN", isChecked);
        editor.apply();
        EdgeHandleOverlay overlay = OverlayService.overlayWindow;
        if (!(overlay == null || overlay.panel == null)) {
            overlay.panel.refreshBackground();
        }
    }

    public OtherSettingsCheckListener(OtherSettingsActivity otherSettingsActivity, int mode) {
        this.mode = mode;
        this.activity = otherSettingsActivity;
    }
}
