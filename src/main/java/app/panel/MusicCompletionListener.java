/*
 * Runs when a track finishes and either starts the next song in the shared list or ends playback.
 * The song list, index and views are static on MainPanelController. At the end of the list it also
 * clears PanelAdapter.musicPlaying, stops MusicService if it is running and resets the progress
 * display.
 */
package app.panel;

import static app.panel.MainPanelController.appContext;
import static app.panel.MainPanelController.attachMusic;
import static app.panel.MainPanelController.currentSongIndex;
import static app.panel.MainPanelController.isMusicServiceRunning;
import static app.panel.MainPanelController.musicSeekBar;
import static app.panel.MainPanelController.musicView;
import static app.panel.MainPanelController.playButton;
import static app.panel.MainPanelController.songEndText;
import static app.panel.MainPanelController.songStartText;
import static app.panel.MainPanelController.songs;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.MusicService;

/**
 * Music playback completion callback.
 */
public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {

    public static final MusicCompletionListener instance = new MusicCompletionListener();

    @Override
    public final void onCompletion(final MediaPlayer mp) {
        // Set before either branch runs.
        playButton.setImageResource(R.drawable.play_song_icon);
        Log.e("Adapter Main Panels", "attachMusic: Complete");
        // Example: with 3 songs, finishing index 1 plays index 2, while finishing index 2 fails 3
        // < 3 and ends the playlist.
        if (currentSongIndex + 1 < songs.size()) {
            attachMusic(songs.get(currentSongIndex + 1).title, songs.get(currentSongIndex + 1).path, musicView);
            // The index moves only after attachMusic returns, so it points at the song now
            // attached.
            currentSongIndex += 1;
        } else {
            mp.stop();
            PanelAdapter.musicPlaying = false;
            if (isMusicServiceRunning()) {
                appContext.stopService(new Intent(appContext, MusicService.class));
            }
            musicSeekBar.setProgress(0);
            songStartText.setText(R.string.music_progress_text);
            songEndText.setText(R.string.music_progress_text);
            Toast.makeText(appContext, "PlayList Ended", Toast.LENGTH_SHORT).show();
        }
    }
}
