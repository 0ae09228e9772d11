package calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels;

import android.Manifest;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.callback.AdCallback;
import app.listeners.SwitchClickListener;
import app.model.SongItem;
import app.panel.SongListOption;
import app.ui.toolspanel.SongListAdapter;

import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

import databinding.ActivitySongListBinding;

import java.util.ArrayList;

/**
 * Lists the device's music. A tapped song plays on the overlay's Music page, and the panel comes
 * back if the overlay runs.
 */
public class SongListActivity extends BaseActivity {

    /**
     * Read by the song tap (ClickHandler kind 3), which casts it to SongListOption.
     */
    public static Listener dataPassListener;

    public ActivitySongListBinding binding;
    public ArrayList<SongItem> songs = new ArrayList<>();
    public SongListAdapter adapter;

    public final ActivityResultLauncher<String> audioPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    loadSongs();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySongListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The panel can only come back when the overlay service runs.
        dataPassListener = new SongListOption(OverlayService.overlayWindow != null);
        adapter = new SongListAdapter(songs, this);
        adapter.listener = new AdCallback(this);
        binding.songList.setLayoutManager(new LinearLayoutManager(this));
        binding.songList.setAdapter(adapter);
        binding.backButton.setOnClickListener(new SwitchClickListener(this));

        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadSongs();
        } else {
            audioPermissionLauncher.launch(permission);
        }
    }

    /**
     * Reads the music tracks by title. A song's uri is its album art, which the list shows.
     */
    public void loadSongs() {
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.ALBUM_ID},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC");
        if (cursor != null) {
            Uri albumArt = Uri.parse("content://media/external/audio/albumart");
            while (cursor.moveToNext()) {
                songs.add(new SongItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        ContentUris.withAppendedId(albumArt, cursor.getLong(3))));
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * What the song tap gets with a picked song (SongListOption: whether the panel comes back).
     */
    public interface Listener {
    }
}
