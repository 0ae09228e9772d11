/*
 * Holds the edge panel's shared state, most of it static so that listeners and static music
 * methods reach it without an instance, and runs the music page on it. attachMusic binds the music
 * views to the static fields and resets them; given a path, it prepares that track through
 * musicController and calls setupMusicControls. setupMusicControls starts playback, starts
 * MusicService in the foreground and begins updateSeekProgress, which reposts itself every 100 ms
 * while the track plays. updatePlayback refreshes the controls and, by its order argument, moves
 * currentSongIndex forward or back through songs. appContext, musicController, progressHandler and
 * songs must be set before these run; file browsing is left to subclasses through the abstract
 * methods.
 */
package app.panel;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.MusicService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The panel's state that its pages' listeners, the file tasks and the music controls reach under
 * this name. PanelAdapter is the panel itself: it builds the pages and keeps this state.
 */
@SuppressLint("StaticFieldLeak")
public abstract class MainPanelController extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for system services, drawables and starting MusicService; static so the static music
     * methods can reach it.
     */
    public static Context appContext;
    public View rootView;
    /**
     * The view updatePlayback hands to attachMusic when it changes songs, so the new track rebinds
     * the same controls.
     */
    public static View musicView;
    public app.controller.DestinationController fileListAdapter;
    public static RecyclerView fileListView;
    public static TextView emptyDirText;
    public static tools.CalculatorViews toolsBinding;
    /**
     * The playlist that currentSongIndex points into; updatePlayback checks the index against its
     * size before stepping forward.
     */
    public static ArrayList<app.model.SongItem> songs;
    /**
     * Set to true by attachMusic once a track is prepared; updatePlayback changes songs only while
     * it is true.
     */
    public static boolean musicPlaying;
    public static TextView songNameText, songStartText, songEndText;
    public static SeekBar musicSeekBar;
    public static ImageView playButton;
    public static int currentSongIndex;
    /**
     * If this is null, postDelayed throws inside the try in updateSeekProgress; the catch prints
     * it and the polling stops.
     */
    public static Handler progressHandler;
    public static String currentSongName = "";
    public RelativeLayout errorLayout;
    public boolean torchOn = false;
    /**
     * Starts at "home_dir" before any folder has been opened.
     */
    public String currentPath = "home_dir";

    //Flash Light
    public  CameraManager cameraManager;
    public  Camera camera;
    public  Camera.Parameters cameraParams;
    public  boolean decimalEntered, digitEntered;
    public boolean errorShown;
    public String cameraId;
    public static music.MusicController musicController;
    public PanelListener listener;
    /**
     * Pairs the current filter type with the destinations added for that type. addSelectedDestination
     * replaces the list whenever the type changes.
     */
    public final state.NavigationState navigationState = new state.NavigationState<>(
            filter.FilterType.NONE, new CopyOnWriteArrayList<>());
    public HashMap<Integer, navigation.HistoryEntry> pathHistory;
    public Integer currentDepth;
    public boolean inchRuler;

    /**
     * The true branch only swaps the icon. The false branch also refreshes the times and the name,
     * then applies order: 1 steps forward, 0 steps back, and any other value only refreshes.
     */
    public static void updatePlayback(boolean isPlayingStatus, int order) {
        if (isPlayingStatus) {
            // On API 30 and above the icon is set by resource id. Below that it goes through
            // ContextCompat with appContext.
            if (Build.VERSION.SDK_INT > 29) {
                playButton.setImageResource(R.drawable.play_song_icon);
            } else {
                playButton.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.play_song_icon));
            }
        } else {
            if (Build.VERSION.SDK_INT > 29) {
                playButton.setImageResource(R.drawable.pause_song_icon);
            } else {
                playButton.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.pause_song_icon));
            }
            // Duration and position come from musicController in milliseconds, which formatTime
            // expects.
            songEndText.setText(formatTime(musicController.getDuration()));
            songStartText.setText(formatTime(musicController.getCurrentPosition()));
            songNameText.setText(currentSongName);
            if (order == 1) {
                // Skipping forward stops at the last song: with 5 songs and currentSongIndex 4, the check
                // 4 + 1 < 5 fails and nothing changes.
                if (musicPlaying && currentSongIndex + 1 < songs.size()) {
                    attachMusic(songs.get(currentSongIndex + 1).title, songs.get(currentSongIndex + 1).path, musicView);
                    currentSongIndex += 1;
                }
            } else if (order == 0) {
                if (musicPlaying) {
                    // Going back reloads the current song after more than 10 played seconds.
                    // Otherwise it steps back one song, or reloads song 0 when already at the
                    // first song, so currentSongIndex never goes below 0.
                    if (musicController.getPlayedSeconds() > 10) {
                        attachMusic(songs.get(currentSongIndex).title, songs.get(currentSongIndex).path, musicView);
                    } else if (currentSongIndex - 1 > -1) {
                        attachMusic(songs.get(currentSongIndex - 1).title, songs.get(currentSongIndex - 1).path, musicView);
                        currentSongIndex -= 1;
                    } else {
                        attachMusic(songs.get(currentSongIndex).title, songs.get(currentSongIndex).path, musicView);
                    }
                }
            }
        }
    }

    /**
     * Example: 3725000 ms gives hour 1 and remainder 125000, then minute 2 and second 5, so the
     * result is "1:2:05"; 65000 ms has no hour part and gives "1:05".
     */
    public static String formatTime(long millis) {
        int hour = (int) (millis / 3600000);
        long remainder = millis % 3600000;
        int minute = (int) (remainder / 60000);
        int second = (int) ((remainder % 60000) / 1000);
        String time = "";
        if (hour > 0) {
            time = time + hour + ":";
        }
        // Minutes are never padded. For seconds below 10, "0" is put in front of
        // the seconds.
        return time + minute + ":" + (second < 10 ? "0" : "") + second;
    }

    /**
     * Matches MusicService by its full class name against each running service the system reports,
     * and returns false when none matches.
     */
    public static boolean isMusicServiceRunning() {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (MusicService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the seek bar and start time following the player. The repost happens only while the
     * track is playing, so after a pause the loop ends until setupMusicControls calls this again.
     */
    public static void updateSeekProgress() {
        try {
            musicSeekBar.setProgress(musicController.getCurrentPosition());
            songStartText.setText(formatTime(musicController.getCurrentPosition()));
            if (musicController.isPlaying()) {
                // PanelAdapter::updateSeekProgress is this same static method, reached through the
                // subclass.
                progressHandler.postDelayed(PanelAdapter::updateSeekProgress, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the music views found in view to the static fields, resets them to the idle state and,
     * when path is not null, prepares and plays that path. A null path is how MusicHolder draws
     * the idle panel without loading anything.
     */
    public static void attachMusic(String title, String path, View view) {
        Log.e("TAG", "attachMusic: ");
        songNameText = view.findViewById(R.id.txtSongName);
        songStartText = view.findViewById(R.id.txtSongStart);
        songEndText = view.findViewById(R.id.txtSongEnd);
        musicSeekBar = view.findViewById(R.id.seekMusicBar);
        SeekBar musicVolBar = view.findViewById(R.id.seekBarVoice);
        playButton = view.findViewById(R.id.BtnPlay);
        ImageView btnPrevious = view.findViewById(R.id.BtnPrevious);
        ImageView btnNext = view.findViewById(R.id.BtnNext);
        // Reset to the idle state before the null check, so a null path still leaves a clean
        // panel.
        playButton.setImageResource(R.drawable.play_song_icon);
        musicSeekBar.setProgress(0);
        songStartText.setText(R.string.music_progress_text);
        songEndText.setText(R.string.music_progress_text);

        if (path != null) {
            try {
                // The name the panel shows again on a later refresh (updatePlayback).
                currentSongName = title;
                songNameText.setText(title);
                songNameText.setSelected(true);

                Log.e("TAG", "attachMusic: Start");
                musicController.prepare(path);
                musicPlaying = true;
                setupMusicControls();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The player is read under the musicController lock, the same lock the seek listener takes
        // before it calls seekTo.
        MediaPlayer mMediaPlayer;
        synchronized (musicController) {
            mMediaPlayer = music.MusicController.holder.mediaPlayer;
        }
        if (mMediaPlayer != null) {
            synchronized (musicController) {
                mMediaPlayer = music.MusicController.holder.mediaPlayer;
            }
            // The completion listener is set on every attach, so a freshly prepared player gets it
            // too.
            mMediaPlayer.setOnCompletionListener(MusicCompletionListener.instance);
        }
        playButton.setOnClickListener(PlayPauseClickListener.INSTANCE);
        btnPrevious.setOnClickListener(PreviousSongClickListener.instance);
        btnNext.setOnClickListener(NextSongClickListener.instance);

        // The volume bar works directly on STREAM_MUSIC's index range, from 0 to the stream
        // maximum; flag 0 changes the volume without showing the system volume UI.
        final AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);

        musicVolBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        musicVolBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The listener is attached after the initial setProgress, so filling the bar with the
        // current volume does not write that volume back.
        musicVolBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
            }
        });
    }


    public static void setupMusicControls() {

        Log.e("Adapter Main Panels", "setControls: ");
        // The max is set in milliseconds so that the progress values from getCurrentPosition and
        // seekTo share one scale.
        musicSeekBar.setMax(musicController.getDuration());
        musicController.play();
        // The pause icon and end time are set only if play actually started.
        if (musicController.isPlaying()) {
            playButton.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.pause_song_icon));
            songEndText.setText(formatTime(musicController.getDuration()));
        }
        updateSeekProgress();

        // The notification's song name is taken from songNameText, which attachMusic filled just
        // before this call.
        Intent serviceIntent = new Intent(appContext, MusicService.class);
        serviceIntent.setAction("START_FOREGROUND_ACTION");
        serviceIntent.putExtra("SongName", songNameText.getText().toString());
        appContext.startService(serviceIntent);
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by the user seek the player. The setProgress calls from
                // updateSeekProgress arrive with fromUser false and would otherwise feed back into
                // seekTo.
                if (fromUser) {
                    synchronized (musicController) {
                        try {
                            if (music.MusicController.holder.mediaPlayer != null) {
                                music.MusicController.holder.mediaPlayer.seekTo(progress);
                            }
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    songStartText.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Lets the panel open a shortcut item with a given context.
     */
    public interface PanelListener {
        void openItem(Context context, app.model.ShortcutItem item);
    }

    /**
     * The file browser's navigation; subclasses implement it against currentPath and pathHistory.
     */
    public abstract void openRootDirectory();

    public abstract void navigateUp();

    public abstract void loadDirectory(String path);
}
