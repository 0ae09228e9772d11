/*
 * Binds the song list screen: inflate creates the tree, finds the back button and the
 * RecyclerView, and passes them to the constructor. Callers set getRoot() as content and attach an
 * adapter to songList.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import calnodex.sidebar.edge.panel.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_song_list (SongListActivity).
 */
public final class ActivitySongListBinding {

    public final LinearLayout rootView;
    public final ImageView backButton;
    public final RecyclerView songList;

    /**
     * Only stores the views; it performs no lookup.
     */
    public ActivitySongListBinding(LinearLayout rootView, ImageView backButton, RecyclerView songList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.songList = songList;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySongListBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_song_list, null, false);
        // The lookup starts below the root, so neither id may be the root's own.
        return new ActivitySongListBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.backButton),
                ViewBindings.findChildViewById(view, R.id.songList));
    }
}
