package app.model;

import android.net.Uri;

/**
 * A song of the song list. album may be null; uri is the content uri of the track and path its
 * file, which the player opens.
 */
public class SongItem {
    public String title;
    public String path;
    public String album;
    public Uri uri;

    public SongItem(String title, String path, String album, Uri uri) {
        this.title = title;
        this.path = path;
        this.album = album;
        this.uri = uri;
    }
}
