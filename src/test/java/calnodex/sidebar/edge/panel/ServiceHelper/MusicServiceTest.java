/*
 * Drives MusicService the way its notification buttons do, by restarting it with an action string,
 * and checks the Music page's views and PanelAdapter's static player state, which the page and the
 * service share. The panel has one Music page; picking the first song starts the service, whose
 * start intent is then used to build it. Each startCommand gets a new start id, so every action
 * arrives as a separate command. Teardown clears the static overlay window and the installed
 * songs, because both outlive the test.
 */
package calnodex.sidebar.edge.panel.ServiceHelper;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.page;
import static app.overlay.OverlayDriver.savePages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.panel.PanelAdapter;
import app.panel.SongsOnDevice;
import calnodex.sidebar.edge.panel.R;

/** The music notification: its play, next, previous and stop buttons drive the music page's player. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    @After
    public void tearDown() {
        // A static field outlives the test, so it is cleared here rather than left for the next
        // test to find.
        OverlayService.overlayWindow = null;
        SongsOnDevice.reset();
    }

    @Test
    public void theNotificationButtonsDriveThePagesPlayer() {
        SongsOnDevice.install();
        savePages("Music");
        View music = page(openPanel(), 0);
        // Picking song 0 (the page's first song) is what starts the service read back on the next
        // line.
        SongsOnDevice.pick(music, 0);
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class,
                shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        // The service must already be in the foreground with a custom content view before any
        // notification action is sent.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification().contentView);
        TextView name = music.findViewById(R.id.txtSongName);
        ImageView play = music.findViewById(R.id.BtnPlay);

        // The page's own next, then the notification's pause and play: the page names the song that plays.
        music.findViewById(R.id.BtnNext).performClick();
        // After the page's next the player is playing, so the first PLAY_ACTION pauses it and the
        // second resumes it; the page still names the song after "Alpha".
        service.withIntent(new Intent(app(), MusicService.class).setAction("PLAY_ACTION")).startCommand(0, 2);
        assertFalse(PanelAdapter.musicController.isPlaying());
        assertEquals(R.drawable.play_song_icon, shadowOf(play.getDrawable()).getCreatedFromResId());
        service.withIntent(new Intent(app(), MusicService.class).setAction("PLAY_ACTION")).startCommand(0, 3);
        assertTrue(PanelAdapter.musicController.isPlaying());
        assertEquals("Beta", name.getText().toString());

        // Runs the tasks the page has posted, so the previous action below meets a settled player.
        idle();
        // Previous right after a song starts moves back one song, from "Beta" to "Alpha" at index
        // 0, unlike the restart checked after 12 s below.
        service.withIntent(new Intent(app(), MusicService.class).setAction("PREV_ACTION")).startCommand(0, 4);
        assertEquals("Alpha", name.getText().toString());
        assertEquals(0, PanelAdapter.currentSongIndex);
        service.withIntent(new Intent(app(), MusicService.class).setAction("NEXT_ACTION")).startCommand(0, 5);
        assertEquals("Beta", name.getText().toString());
        assertEquals("Beta", PanelAdapter.currentSongName);
        // After 10 s previous restarts the song, and the notification names it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // 12 s of playback is past the 10 s limit, so previous keeps "Beta" instead of going back
        // to "Alpha".
        service.withIntent(new Intent(app(), MusicService.class).setAction("PREV_ACTION")).startCommand(0, 6);
        assertEquals("Beta", name.getText().toString());
        // The notification's RemoteViews are applied to real views so that the track name it shows
        // can be read.
        TextView shown = service.get().remoteViews.apply(app(), null).findViewById(R.id.status_bar_track_name);
        assertEquals("Beta", shown.getText().toString());

        // With the edge screen turned off, the notification still pauses.
        OverlayService.overlayWindow = null;
        // The player state lives in PanelAdapter's statics, so the pause works with no overlay
        // window present.
        service.withIntent(new Intent(app(), MusicService.class).setAction("PLAY_ACTION")).startCommand(0, 7);
        assertFalse(PanelAdapter.musicController.isPlaying());
        // Stop releases the player (mediaPlayer becomes null), clears the playing flag and has the
        // service stop itself.
        service.withIntent(new Intent(app(), MusicService.class).setAction("STOP_FOREGROUND_ACTION")).startCommand(0, 8);
        assertNull(PanelAdapter.musicController.mediaPlayer);
        assertFalse(PanelAdapter.musicPlaying);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
