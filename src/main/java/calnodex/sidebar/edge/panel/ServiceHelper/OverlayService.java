/*
 * Foreground service that owns the edge handle overlay. onCreate posts an ongoing notification
 * under id 2, sets the stored overlay flag, creates the overlay into the static overlayWindow that
 * MusicService reads, and registers a boot receiver. onDestroy tears down the panel and handle,
 * clears the static, unregisters the receiver and may broadcast a restart. It clears the flag
 * last, so the restart check still sees it.
 */
package calnodex.sidebar.edge.panel.ServiceHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import notification.NotificationBuilder;

import app.overlay.EdgeHandleOverlay;

import calnodex.sidebar.edge.panel.R;

import app.prefs.CollectionStore;

import java.util.Objects;

public class OverlayService extends Service {
    /**
     * Static so other classes can reach the panel. It is null while this service is not running.
     */
    public static EdgeHandleOverlay overlayWindow;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver bootReceiver;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            String CHANNEL_ID = "sidebar.overlay";
            NotificationChannel MainChannel = new NotificationChannel(
                    CHANNEL_ID, "Background Service",
                    NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            manager.createNotificationChannel(MainChannel);

            // Create notification default intent.
            Intent launchSettings=new Intent();
            // A tap on the notification opens this app's system details page.
            launchSettings.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            launchSettings.addCategory(Intent.CATEGORY_DEFAULT);
            launchSettings.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
            launchSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            PendingIntent launchIntent = PendingIntent.getActivity(this, 0, launchSettings, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // Create notification.
            NotificationBuilder builderMain = new NotificationBuilder(this, CHANNEL_ID);
            builderMain.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builderMain.setContentTitle("Edge Screen is displaying over other apps");
            builderMain.setContentText("If you don't want this feature, tap to open settings and turn it off.");
            builderMain.contentIntent = launchIntent; // Set default pending intent.
            builderMain.notification.icon = R.mipmap.ic_launcher;
            builderMain.priority = NotificationCompat.PRIORITY_HIGH;
            builderMain.category = "service";
            Notification notification = builderMain.build();
            // Posting and then starting the foreground with the same id 2 leaves a single
            // notification.
            manager.notify(2, notification);
            startForeground(2, notification);
        }else{
            // Move to foreground.
            Notification notification = new Notification();
            startForeground(2,notification);
        }
        // Set so that BootCompleteReceiver starts the service again after a reboot.
        CollectionStore.setOverlayEnabled(true,this);
        overlayWindow = new EdgeHandleOverlay(OverlayService.this);
        overlayWindow.addOrUpdate();

        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BOOT_COMPLETED);
        bootReceiver= new BootCompleteReceiver();
        // Registered at runtime, this receiver only hears broadcasts while the service is alive.
        registerReceiver(bootReceiver, intentFilter);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // All setup runs in onCreate, so each further start only keeps the service sticky.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EdgeHandleOverlay overlay = overlayWindow;
        // Throws at once if no overlay was created.
        Objects.requireNonNull(overlay);
        Log.e("TAG", "overlay close: ");
        // The panel goes first: once removed, the handle has no parent, so the last step below
        // throws and ends the block.
        overlay.panel.destroyPanel();
        try {
            ((WindowManager) overlay.context.getSystemService(Context.WINDOW_SERVICE)).removeView(overlay.handleView);
            overlay.handleView.invalidate();
            ((ViewGroup) overlay.handleView.getParent()).removeAllViews();
        } catch (Exception e) {
            // Any removal failure is only logged so the rest of the teardown still runs.
            Log.e("Error2", e.toString());
        }
        // Cleared so MusicService sees that there is no panel to refresh.
        overlayWindow = null;
        Log.e("TAG", "onDestroy: Service");
        unregisterReceiver(bootReceiver);
        // On Xiaomi devices a restart broadcast is sent so the overlay can be brought back.
        // A stop the user made has cleared the flag already, and is left alone. The receiver is
        // named, since a receiver declared in the manifest gets no implicit broadcast from API 26.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && CollectionStore.isOverlayEnabled(this)) {
            Log.e("TAG", "onDestroy: BReceiver Triggered");
            sendBroadcast(new Intent("service.RestartSensor").setClass(this, RedmiServiceRestartReceiver.class));
        }
        // Cleared only after the restart check above has read it.
        CollectionStore.setOverlayEnabled(false,this);
    }
}
