/*
 * Robolectric tests for the music page, played against the two songs that SongsOnDevice puts in
 * the media store. Playback time moves forward only when the main looper is idled for a set span,
 * which runs the shadow media player and its completion. The player state is held in
 * PanelAdapter's static fields, so tearDown resets those fields along with the overlay window.
 */
package app.panel;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.page;
import static app.overlay.OverlayDriver.savePages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.SongListActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.MusicService;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/**
 * The music page: with no song chosen, play opens the device's song list; a picked song plays on
 * the page, which its buttons and bars then drive.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPageTest {

    private EdgePanelWindow panel;
    private View music;

    @Before
    public void setUp() {
        // The media provider and song lengths must be in place before openPanel builds the page.
        SongsOnDevice.install();
        savePages("Music");
        panel = openPanel();
        music = page(panel, 0);
    }

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
        SongsOnDevice.reset();
    }

    private String songName() {
        return ((TextView) music.findViewById(R.id.txtSongName)).getText().toString();
    }

    private static void play(Duration time) {
        // Moving the main looper's clock forward plays the shadow player on and fires its
        // completion when a song's length is passed.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private void user(int barId, int progress) {
        SeekBar bar = music.findViewById(barId);
        bar.setProgress(progress);
        // setProgress alone does not mark the change as coming from the user, so the listener is
        // called with fromUser true, as a drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
        // Runs whatever the listener posted before the check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSongPickedFromTheListPlaysOnThePage() {
        SongListActivity list = SongsOnDevice.openList(music);
        // Opening the song list hides the panel.
        assertEquals(View.GONE, panel.panelView.getVisibility());
        RecyclerView rows = list.binding.songList;
        assertEquals(2, rows.getAdapter().getItemCount());
        View beta = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Beta", ((TextView) beta.findViewById(R.id.SongName)).getText().toString());
        // Beta has no album in the store, so its row shows this text.
        assertEquals("<Unknown>", ((TextView) beta.findViewById(R.id.albumName)).getText().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a song closes the list and brings the panel back with Alpha playing. A
        // MusicService start carries the song's name.
        assertTrue(list.isFinishing());
        assertEquals(View.VISIBLE, panel.panelView.getVisibility());
        assertEquals("Alpha", songName());
        assertTrue(PanelAdapter.musicController.isPlaying());
        Intent notice = shadowOf(app()).getNextStartedService();
        assertEquals(MusicService.class.getName(), notice.getComponent().getClassName());
        assertEquals("Alpha", notice.getStringExtra("SongName"));

        music.findViewById(R.id.BtnPlay).performClick();
        assertFalse(PanelAdapter.musicController.isPlaying());
        music.findViewById(R.id.BtnPlay).performClick();
        assertTrue(PanelAdapter.musicController.isPlaying());

        user(R.id.seekMusicBar, 5000);
        // The seek bar works in milliseconds, so progress 5000 seeks to 5 s.
        assertEquals(5000, PanelAdapter.musicController.getCurrentPosition());
        user(R.id.seekBarVoice, 3);
        // The voice bar sets the music stream volume directly, so progress 3 gives volume 3.
        assertEquals(3, ((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));

        music.findViewById(R.id.BtnNext).performClick();
        assertEquals("Beta", songName());
        // 5 s into Beta is under the 10 s mark, so previous goes back to Alpha instead of
        // restarting Beta.
        play(Duration.ofSeconds(5));
        music.findViewById(R.id.BtnPrevious).performClick();
        assertEquals("Alpha", songName());
        assertTrue(PanelAdapter.musicController.isPlaying());
    }

    /** Previous restarts a song after its first 10 s, and the first song; next stops at the last song; the list's end stops all. */
    @Test
    public void previousNextAndTheEndOfTheList() {
        SongsOnDevice.pick(music, 0);
        play(Duration.ofSeconds(5));
        music.findViewById(R.id.BtnPrevious).performClick();
        assertEquals("Alpha", songName());
        // Previous on the first song restarts it at position 0.
        assertEquals(0, PanelAdapter.musicController.getCurrentPosition());

        music.findViewById(R.id.BtnNext).performClick();
        // Two presses from Alpha still end on Beta, the last song.
        music.findViewById(R.id.BtnNext).performClick();
        assertEquals("Beta", songName());
        assertEquals(1, PanelAdapter.currentSongIndex);
        // 12 s is past the 10 s mark, so previous restarts Beta instead of moving back.
        play(Duration.ofSeconds(12));
        music.findViewById(R.id.BtnPrevious).performClick();
        assertEquals("Beta", songName());
        assertEquals(0, PanelAdapter.musicController.getCurrentPosition());

        // Beta restarted at 0, so 31 s passes its 30 s length and the list ends.
        play(Duration.ofSeconds(31));
        assertEquals("PlayList Ended", ShadowToast.getTextOfLatestToast());
        assertFalse(PanelAdapter.musicController.isPlaying());
        // Clearing earlier starts makes the next started activity the one that play opens.
        shadowOf(app()).clearNextStartedActivities();
        music.findViewById(R.id.BtnPlay).performClick();
        // Once the list has ended, play opens the song list again.
        assertEquals(SongListActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
