/*
 * While music plays, a click goes back one song or restarts the current one, based on the played
 * time from musicController. Otherwise it opens SongListActivity and hides the overlay panel.
 */
package app.panel;

import static app.panel.MainPanelController.appContext;
import static app.panel.MainPanelController.attachMusic;
import static app.panel.MainPanelController.currentSongIndex;
import static app.panel.MainPanelController.musicController;
import static app.panel.MainPanelController.musicPlaying;
import static app.panel.MainPanelController.musicView;
import static app.panel.MainPanelController.songs;

import android.content.Intent;
import android.view.View;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.SongListActivity;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/**
 * Previous media navigation click listener.
 */
public final class PreviousSongClickListener implements View.OnClickListener {

    /**
     * Holds no state of its own, so one shared instance serves every button.
     */
    public static final PreviousSongClickListener instance = new PreviousSongClickListener();

    @Override
    public final void onClick(final View v) {
        if (musicPlaying) {
            // At 10 played seconds or less it steps back one song. After more than 10 seconds the
            // current song restarts instead.
            if (musicController.getPlayedSeconds() <= 10) {
                // Example: at index 2 after 5 seconds, index 1 is attached and the index becomes
                // 1. At index 0 there is no earlier song, so song 0 is attached again.
                if ((currentSongIndex - 1) > -1) {
                    attachMusic(songs.get(currentSongIndex - 1).title, songs.get(currentSongIndex - 1).path, musicView);
                    currentSongIndex -= 1;
                } else {
                    attachMusic(songs.get(currentSongIndex).title, songs.get(currentSongIndex).path, musicView);
                }
            } else {
                // Example: at index 2 after 12 seconds, song 2 is attached again and the index
                // stays 2.
                attachMusic(songs.get(currentSongIndex).title, songs.get(currentSongIndex).path, musicView);
            }
        } else {
            final Intent intent = new Intent(appContext, SongListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            OverlayService.overlayWindow.panel.hidePanel();
        }
    }
}
