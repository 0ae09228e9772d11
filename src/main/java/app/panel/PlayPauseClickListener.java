package app.panel;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.SongListActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.MusicService;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/**
 * Shared stateless listener; all state it reads and changes lives in static fields of
 * MainPanelController.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public static final PlayPauseClickListener INSTANCE = new PlayPauseClickListener();

    @Override
    public final void onClick(View view) {
        // Without a selected song the button opens the song list instead of touching the player.
        if (MainPanelController.songSelected) {
            if (MainPanelController.player.isPlaying()) {
                Log.e("TAG", "Pause: ");
                MainPanelController.player.pause();
                // Above API 29 the icon is set by resource id; older versions get a drawable
                // loaded from the context.
                if (Build.VERSION.SDK_INT > 29) {
                    MainPanelController.playPauseButton.setImageResource(R.drawable.play_song_icon);
                } else {
                    MainPanelController.playPauseButton.setImageDrawable(f.a_2.b(MainPanelController.context, R.drawable.play_song_icon));
                }
                // Pausing stops the music service only if it is running.
                if (MainPanelController.isMusicServiceRunning()) {
                    MainPanelController.context.stopService(new Intent(MainPanelController.context, MusicService.class));
                }
            } else {
                Log.e("TAG", "Play: ");
                MainPanelController.player.play();
                if (Build.VERSION.SDK_INT > 29) {
                    MainPanelController.playPauseButton.setImageResource(R.drawable.pause_song_icon);
                } else {
                    MainPanelController.playPauseButton.setImageDrawable(f.a_2.b(MainPanelController.context, R.drawable.pause_song_icon));
                }
                // The service is started only once, so a repeated play does not resend the start
                // action.
                if (!MainPanelController.isMusicServiceRunning()) {
                    Intent intent = new Intent(MainPanelController.context, MusicService.class);
                    intent.setAction("START_FOREGROUND_ACTION");
                    // The displayed title is sent as the song name.
                    intent.putExtra("SongName", MainPanelController.songTitleView.getText().toString());
                    MainPanelController.context.startService(intent);
                }
                MainPanelController.onPlaybackStarted();
            }
        } else {
            // No song chosen yet: open the song list and hide the panel
            Intent intent = new Intent(MainPanelController.context, SongListActivity.class);
            // Starting an activity from a non-activity context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainPanelController.context.startActivity(intent);
            OverlayService.overlayWindow.panelView.hidePanel();
        }
    }
}
