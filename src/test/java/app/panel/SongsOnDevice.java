package app.panel;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.open;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.overlay.OverlayDriver;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.SongListActivity;
import calnodex.sidebar.edge.panel.R;

/**
 * Two songs in the device's media store ("Alpha", 20 s, album "First"; "Beta", 30 s, no album), the
 * audio permission granted, and the way a user picks one from the music page.
 */
public final class SongsOnDevice {
    private SongsOnDevice() {
    }

    /** The media store's audio table, as the song list screen queries it. */
    public static class MediaStoreProvider extends OverlayDriver.Rows {
        @Override
        protected Object[][] rows() {
            return new Object[][]{{"Alpha", "/music/alpha.mp3", "First", 1L}, {"Beta", "/music/beta.mp3", null, 2L}};
        }
    }

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/alpha.mp3"), new ShadowMediaPlayer.MediaInfo(20000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/beta.mp3"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Play on the music page with no song chosen opens the song list: the screen that opens. */
    public static SongListActivity openList(View musicPage) {
        musicPage.findViewById(R.id.BtnPlay).performClick();
        return open(nextStarted());
    }

    /** Picks the song at the position from the music page's song list. */
    public static void pick(View musicPage, int position) {
        openList(musicPage).binding.songList.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Clears the player state that the music page keeps in static fields. */
    public static void reset() {
        PanelAdapter.musicPlaying = false;
        PanelAdapter.songs = null;
        PanelAdapter.currentSongIndex = 0;
        PanelAdapter.currentSongName = "";
        music.MusicController.holder = null;
    }
}
