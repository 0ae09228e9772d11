/*
 * Restarts the overlay service after the device finishes booting, but only when the stored overlay
 * flag is set. From API 23 it also needs the draw-over-other-apps permission. OverlayService sets
 * that flag in onCreate and registers this receiver at runtime while it runs.
 */
package calnodex.sidebar.edge.panel.ServiceHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import app.prefs.CollectionStore;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored, and the match ignores case.
        if (action.equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
            Log.e("TAG", "onReceive: BootComplete");
            if (CollectionStore.isOverlayEnabled(context)){
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    // Without the permission the service could not add its overlay window, so
                    // nothing is started.
                    if (!Settings.canDrawOverlays(context)){
                        return;
                    }
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                        Intent service=new Intent(context, OverlayService.class);
                        // From API 26 a start from the background must go through
                        // startForegroundService, and OverlayService answers it by calling
                        // startForeground in onCreate.
                        context.startForegroundService(service);

                    }else{
                        Intent service=new Intent(context,OverlayService.class);
                        context.startService(service);
                    }
                }else{
                    Intent service=new Intent(context,OverlayService.class);
                    context.startService(service);
                }
            }
        }
    }
}
