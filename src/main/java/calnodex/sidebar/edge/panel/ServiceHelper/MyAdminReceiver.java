/*
 * Device-admin callbacks. The returned text is shown as a warning before admin access is turned
 * off, and enabling or disabling is only logged.
 */
package calnodex.sidebar.edge.panel.ServiceHelper;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyAdminReceiver extends DeviceAdminReceiver {
    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        return "Are you sure you want to disable the admin access to this app.";
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        Log.e("TAG", "onDisabled: Receiver");
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        Log.e("TAG", "onEnabled: Receiver");
    }
}
