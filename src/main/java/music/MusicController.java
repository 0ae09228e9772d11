package music;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The one music player of the app, shared by the Music panel and MusicService. mediaPlayer is
 * null until a song is prepared and again after the service stops and releases it.
 */
public class MusicController {
    public static MusicController holder;
    public MediaPlayer mediaPlayer;

    public static synchronized MusicController getInstance(Context context) {
        if (holder == null) {
            holder = new MusicController();
        }
        return holder;
    }

    /**
     * Loads the song file at path, ready to play from its start.
     */
    public void prepare(String path) throws IOException {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepare();
    }

    public void play() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** In milliseconds. */
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    /** In milliseconds. */
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public int getPlayedSeconds() {
        return getCurrentPosition() / 1000;
    }
}
