package app.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of list_view_song_name, a row of the song picker. type 2 would mean the row's root
 * is held in primaryRoot; this binding has only the one layout, so type is 0 and the root is root.
 */
public final class ListViewContactsBinding {

    public final int type;
    public final ConstraintLayout root;
    public final ConstraintLayout primaryRoot;
    /** Layout id SongName. */
    public final TextView songName;
    public final ImageView albumImage;
    public final TextView albumName;
    public final CardView frameImage;
    public final ImageView image2;
    public final RelativeLayout lytContactDetails;

    public ListViewContactsBinding(ConstraintLayout root, TextView SongName, ImageView albumImage, TextView albumName,
            CardView frameImage, ImageView image2, RelativeLayout lytContactDetails) {
        this.type = 0;
        this.root = root;
        this.primaryRoot = null;
        this.songName = SongName;
        this.albumImage = albumImage;
        this.albumName = albumName;
        this.frameImage = frameImage;
        this.image2 = image2;
        this.lytContactDetails = lytContactDetails;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
