/*
 * Handles taps on the panel's play/pause button using static state shared through PanelAdapter:
 * whether a song is loaded, the music controller, the button view and the app context. With a song
 * loaded it toggles playback, swaps the button icon and stops or starts MusicService so that the
 * service follows the playback state. With no song loaded it opens the song list activity and
 * hides the overlay panel.
 */
package app.panel;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.SongListActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.MusicService;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

public final class PlayPauseClickListener implements View.OnClickListener {
    /**
     * The listener keeps no state of its own, so this one instance can be attached to any button.
     */
    public static final PlayPauseClickListener INSTANCE = new PlayPauseClickListener();

    @Override
    public final void onClick(View view) {
        if (PanelAdapter.musicPlaying) {
            if (PanelAdapter.musicController.isPlaying()) {
                Log.e("TAG", "Pause: ");
                PanelAdapter.musicController.pause();
                // API levels above 29 set the resource id directly; lower levels load the drawable
                // through AppCompatResources instead.
                if (Build.VERSION.SDK_INT > 29) {
                    PanelAdapter.playButton.setImageResource(R.drawable.play_song_icon);
                } else {
                    PanelAdapter.playButton.setImageDrawable(AppCompatResources.getDrawable(PanelAdapter.appContext, R.drawable.play_song_icon));
                }
                // Checked first so the stop request is only sent to a service that is running.
                if (MainPanelController.isMusicServiceRunning()) {
                    PanelAdapter.appContext.stopService(new Intent(PanelAdapter.appContext, MusicService.class));
                }
            } else {
                Log.e("TAG", "Play: ");
                PanelAdapter.musicController.play();
                if (Build.VERSION.SDK_INT > 29) {
                    PanelAdapter.playButton.setImageResource(R.drawable.pause_song_icon);
                } else {
                    PanelAdapter.playButton.setImageDrawable(AppCompatResources.getDrawable(PanelAdapter.appContext, R.drawable.pause_song_icon));
                }
                // The song name extra is read from the title view at the moment the button is
                // pressed.
                if (!MainPanelController.isMusicServiceRunning()) {
                    Intent intent = new Intent(PanelAdapter.appContext, MusicService.class);
                    intent.setAction("START_FOREGROUND_ACTION");
                    intent.putExtra("SongName", PanelAdapter.songNameText.getText().toString());
                    PanelAdapter.appContext.startService(intent);
                }
                // Called only on the play path, after the controller has started.
                PanelAdapter.updateSeekProgress();
            }
        } else {
            // No song chosen yet: open the song list and hide the panel
            Intent intent = new Intent(PanelAdapter.appContext, SongListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PanelAdapter.appContext.startActivity(intent);
            OverlayService.overlayWindow.panel.hidePanel();
        }
    }
}
