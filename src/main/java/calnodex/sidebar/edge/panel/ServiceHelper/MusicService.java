/*
 * Drives the music playback notification and the actions sent from its buttons.
 * START_FOREGROUND_ACTION builds the notification and its RemoteViews layout, keeps both in fields
 * and puts the service in the foreground. Each button sends an intent back to this service,
 * handled in onStartCommand: PREV_ACTION, PLAY_ACTION and NEXT_ACTION change shared static state
 * in PanelAdapter and the MusicController player, edit the kept layout and re-post notification id
 * 1. These cases rely on the fields set by the start case, so that action has to come first.
 * STOP_FOREGROUND_ACTION releases the media player and ends the service.
 */
package calnodex.sidebar.edge.panel.ServiceHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.recyclerview.widget.RecyclerView;

import notification.NotificationBuilder;

import music.MusicController;

import app.panel.PanelAdapter;

import calnodex.sidebar.edge.panel.Activities.MainActivity;
import calnodex.sidebar.edge.panel.R;

public class MusicService extends Service {
    /**
     * Built by the start case and re-posted under id 1 each time a button case edits the layout.
     */
    public Notification notification;
    public NotificationManager notificationManager;
    /**
     * Layout shown inside the notification. The button cases edit it in place and then call notify
     * again, because an edit alone does not reach the shown notification.
     */
    public RemoteViews remoteViews;
    /**
     * Shared instance from MusicController.getInstance, also used as the lock in the stop case.
     */
    public MusicController player;
    @Override
    public IBinder onBind(Intent intent) {
        // Only started with intents, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Used by the button cases to re-post or cancel notification id 1.
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        player=MusicController.getInstance(this);
        Log.e("TAG", "onCreate: ");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system recreates this sticky service after killing it,
        // and then nothing is done.
        if (intent!=null){
            // Actions not listed here fall through to the START_STICKY return at the end.
            switch(intent.getAction()) {
                case "START_FOREGROUND_ACTION":
                    if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O){
                        String CHANNEL_ID = "Music Service";
                        // The title comes from the SongName extra of the starting intent.
                        String songName=intent.getStringExtra("SongName");
                        // Creating a channel again with the same id on a later start does not add
                        // a second channel.
                        NotificationChannel MainChannel = new NotificationChannel(CHANNEL_ID, "Background Service Music", NotificationManager.IMPORTANCE_MIN);
                        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.createNotificationChannel(MainChannel);

                        Intent notificationIntent = new Intent(this, MainActivity.class);
                        notificationIntent.setAction("MAIN_ACTION");
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // All PendingIntents use request code 0. The service intents still get
                        // separate PendingIntents because their actions differ, and
                        // FLAG_UPDATE_CURRENT refreshes an existing one's extras. A mutability
                        // flag such as FLAG_IMMUTABLE is required from API 31.
                        PendingIntent launchIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

                        // A tap on each button re-enters onStartCommand with the matching action,
                        // for example PREV_ACTION for the previous button.
                        Intent previousIntent = new Intent(this, MusicService.class);
                        previousIntent.setAction("PREV_ACTION");
                        PendingIntent prevIntent = PendingIntent.getService(this, 0, previousIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

                        Intent playIntent = new Intent(this, MusicService.class);
                        playIntent.setAction("PLAY_ACTION");
                        PendingIntent pPlayIntent = PendingIntent.getService(this, 0, playIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

                        Intent nextIntent = new Intent(this, MusicService.class);
                        nextIntent.setAction("NEXT_ACTION");
                        PendingIntent pNextIntent = PendingIntent.getService(this, 0, nextIntent,PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

                        Intent closeIntent = new Intent(this, MusicService.class);
                        closeIntent.setAction("STOP_FOREGROUND_ACTION");
                        PendingIntent pCloseIntent = PendingIntent.getService(this, 0, closeIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

                        // Create notification layout.
                        remoteViews = new RemoteViews(getPackageName(), R.layout.music_play_notify);

                        //bind the click listeners
                        remoteViews.setOnClickPendingIntent(R.id.status_bar_play, pPlayIntent);
                        remoteViews.setOnClickPendingIntent(R.id.status_bar_next, pNextIntent);
                        remoteViews.setOnClickPendingIntent(R.id.status_bar_prev, prevIntent);
                        remoteViews.setOnClickPendingIntent(R.id.status_bar_stop, pCloseIntent);

                        //songs init
                        remoteViews.setTextViewText(R.id.status_bar_track_name, songName);


                        // Create notification.
                        NotificationBuilder builder = new NotificationBuilder(this, CHANNEL_ID);
                        builder.setFlag(Notification.FLAG_ONGOING_EVENT,true);
                        builder.notification.icon = R.mipmap.ic_launcher;
                        builder.priority = 4;
                        builder.category = "service";
                        builder.contentIntent = launchIntent; // Set default pending intent.
                        builder.contentView = remoteViews;
                        notification = builder.build();

                        // Id 1 is the one the button cases re-post with notify and the stop case
                        // cancels.
                        startForeground(1, notification);

                        //terminate
                        return START_STICKY;
                    }
                    else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        // For API 23 to 25, which have no notification channels, the same layout
                        // and intents are built without a channel.
                        String songName=intent.getStringExtra("SongName");

                        Intent notificationIntent = new Intent(this, MainActivity.class);
                        notificationIntent.setAction("MAIN_ACTION");
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

                        Intent previousIntent = new Intent(this, MusicService.class);
                        previousIntent.setAction("PREV_ACTION");
                        PendingIntent prevIntent = PendingIntent.getService(this, 0, previousIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

                        Intent playIntent = new Intent(this, MusicService.class);
                        playIntent.setAction("PLAY_ACTION");
                        PendingIntent pPlayIntent = PendingIntent.getService(this, 0, playIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

                        Intent nextIntent = new Intent(this, MusicService.class);
                        nextIntent.setAction("NEXT_ACTION");
                        PendingIntent pNextIntent = PendingIntent.getService(this, 0, nextIntent,PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

                        Intent closeIntent = new Intent(this, MusicService.class);
                        closeIntent.setAction("STOP_FOREGROUND_ACTION");
                        PendingIntent pCloseIntent = PendingIntent.getService(this, 0, closeIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);

                        // Create notification layout.
                        remoteViews = new RemoteViews(getPackageName(), R.layout.music_play_notify);

                        //bind the click listeners
                        remoteViews.setOnClickPendingIntent(R.id.status_bar_play, pPlayIntent);
                        remoteViews.setOnClickPendingIntent(R.id.status_bar_next, pNextIntent);
                        remoteViews.setOnClickPendingIntent(R.id.status_bar_prev, prevIntent);
                        remoteViews.setOnClickPendingIntent(R.id.status_bar_stop, pCloseIntent);

                        //songs init
                        remoteViews.setTextViewText(R.id.status_bar_track_name, songName);

                        // Create notification.
                        Notification.Builder builder = new Notification.Builder(this);
                        // The notification is built empty, and then the layout, ongoing flag, icon
                        // and tap intent are written straight into the fields of the built object.
                        notification = builder.build();
                        notification.contentView = remoteViews;
                        notification.flags = Notification.FLAG_ONGOING_EVENT;
                        notification.icon = R.mipmap.ic_launcher;
                        notification.contentIntent = pendingIntent; // Set default pending intent.
                        startForeground(1, notification);
                        //terminate
                        return START_STICKY;
                    }
                    else{
                        // Below API 23 no notification is built and the service does not enter the
                        // foreground.
                        return START_STICKY;
                    }
                case "PREV_ACTION":

                    // With no songs loaded there is nothing to step back to, so the notification
                    // is left as it is.
                    if (PanelAdapter.songs == null || PanelAdapter.songs.isEmpty()) {
                        Log.e("TAG", "PREVIOUS_ACTION: list is null or empty");
                        return START_STICKY;
                    }
                    // Runs only when an earlier song exists, i.e. currentIndex is at least 1; at
                    // index 0 nothing changes. The adapter steps back or restarts the song first,
                    // so the title shown is the song that plays.
                    if (PanelAdapter.currentSongIndex-1>-1){
                        //Update Adapter
                        PanelAdapter.updatePlayback(false,0);
                        remoteViews.setTextViewText(R.id.status_bar_track_name, PanelAdapter.currentSongName );
                        // The button shows the pause icon, the same icon the resume branch of
                        // PLAY_ACTION sets while music plays.
                        remoteViews.setInt(R.id.status_bar_play, "setImageResource", R.drawable.pause_song_icon);
                        notificationManager.notify(1, notification);
                    }
                    break;
                case "PLAY_ACTION":
                    // Toggles on the player's current state. The icon swapped in shows what the
                    // next tap will do, so the play icon is shown while paused.
                    if (player.isPlaying()){
                        remoteViews.setInt(R.id.status_bar_play, "setImageResource", R.drawable.play_song_icon);
                        notificationManager.notify(1, notification);
                        player.pause();

                        //update adapter
                        // With the edge screen turned off there is no panel to refresh.
                        if (OverlayService.overlayWindow != null) {
                            RecyclerView list=OverlayService.overlayWindow.panel.panelView.findViewById(R.id.recycler_view);
                            // The panel is refreshed only when its list has an adapter attached.
                            if (list.getAdapter()!=null)
                                PanelAdapter.updatePlayback(true,2);
                        }

                    }else{
                        remoteViews.setInt(R.id.status_bar_play, "setImageResource", R.drawable.pause_song_icon);
                        notificationManager.notify(1, notification);
                        player.play();

                        //update adapter
                        PanelAdapter.updatePlayback(false,2);
                    }
                    break;
                case "NEXT_ACTION":
                    // This is the same guard as PREV_ACTION, so an empty list never reaches the
                    // index lookup below.
                    if (PanelAdapter.songs == null || PanelAdapter.songs.isEmpty()) {
                        Log.e("TAG", "NEXT_ACTION: list is null or empty");
                        return START_STICKY;
                    }
                    //update adapter
                    PanelAdapter.updatePlayback(false,1);

                    // The adapter has moved the index on, so the title shown is the song that plays.
                    PanelAdapter.currentSongName=PanelAdapter.songs.get(PanelAdapter.currentSongIndex).title;
                    remoteViews.setTextViewText(R.id.status_bar_track_name, PanelAdapter.currentSongName);
                    remoteViews.setInt(R.id.status_bar_play, "setImageResource", R.drawable.pause_song_icon);
                    notificationManager.notify(1, notification);
                    break;
                case "STOP_FOREGROUND_ACTION":
                    // Locks on the shared player so this teardown does not interleave with other
                    // code that synchronizes on the same instance.
                    synchronized (player) {
                        try {
                            if (MusicController.holder.mediaPlayer != null) {
                                if (MusicController.holder.mediaPlayer.isPlaying())
                                    MusicController.holder.mediaPlayer.stop();
                                // Release frees the player's resources, and the null that follows
                                // marks that no player exists for later checks.
                                MusicController.holder.mediaPlayer.release();
                                MusicController.holder.mediaPlayer = null;
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            // The broken player is still released and dropped.
                            MusicController.holder.mediaPlayer.release();
                            MusicController.holder.mediaPlayer = null;
                        }
                    }
                    //update adapter
                    PanelAdapter.musicPlaying=false;
                    PanelAdapter.updatePlayback(true,2);
                    // Leaves the foreground with its notification, asks the service to stop, and
                    // cancels id 1 as well.
                    stopForeground(true);
                    stopSelf();
                    notificationManager.cancel(1);
                    break;
            }
        }

        // START_STICKY asks the system to recreate the service after a kill, and the recreated
        // start comes with a null intent.
        return START_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the foreground notification however the service ends.
        stopForeground(true);

    }
}
