/*
 * Starts OverlayService again when the restart broadcast sent from OverlayService.onDestroy
 * arrives, provided the overlay permission is granted. Only from API 26 does it start the service,
 * and then it sets the stored overlay flag.
 */
package calnodex.sidebar.edge.panel.ServiceHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import app.prefs.CollectionStore;

public class RedmiServiceRestartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.i("RedmiServiceRestartReceiver", "Service Stopped!");
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (!Settings.canDrawOverlays(context)){
                return;
            }
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                Intent service=new Intent(context,OverlayService.class);
                context.startForegroundService(service);
                // Set again because OverlayService.onDestroy clears the flag right after sending
                // this broadcast.
                CollectionStore.setOverlayEnabled(true,context);
            }

        }

    }
}
