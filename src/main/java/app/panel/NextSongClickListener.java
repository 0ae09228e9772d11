/*
 * While music plays, a click moves to the next song in the shared list and does nothing on the
 * last one. Otherwise it opens SongListActivity and hides the overlay panel.
 */
package app.panel;

import static app.panel.MainPanelController.appContext;
import static app.panel.MainPanelController.attachMusic;
import static app.panel.MainPanelController.currentSongIndex;
import static app.panel.MainPanelController.musicPlaying;
import static app.panel.MainPanelController.musicView;
import static app.panel.MainPanelController.songs;

import android.content.Intent;
import android.view.View;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.SongListActivity;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

public final class NextSongClickListener implements View.OnClickListener {

    public static final NextSongClickListener instance = new NextSongClickListener();

    @Override
    public final void onClick(final View v) {
        if (musicPlaying) {
            // Example: with 4 songs at index 3, 4 < 4 fails and the click is ignored.
            if (currentSongIndex + 1 < songs.size()) {
                attachMusic(songs.get(currentSongIndex + 1).title, songs.get(currentSongIndex + 1).path, musicView);
                currentSongIndex = currentSongIndex + 1;
            }
        } else {
            final Intent intent = new Intent(appContext, SongListActivity.class);
            // The activity is started from the application context, which requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
            OverlayService.overlayWindow.panel.hidePanel();
        }
    }
}
