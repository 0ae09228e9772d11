package app.model;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * A file or folder of the File Manager panel. Lists of them sort by name, ignoring case.
 */
public class DestinationItem implements Comparable<DestinationItem> {
    public File file;
    public String name;
    public boolean isDirectory;

    public DestinationItem(File file) {
        this.file = file;
        this.name = file.getName();
        this.isDirectory = file.isDirectory();
    }

    /**
     * The MIME type from the file name's extension, or null when it has none or it is unknown.
     */
    public static String getMimeType(DestinationItem item) {
        int dot = item.name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(item.name.substring(dot + 1).toLowerCase());
    }

    @Override
    public int compareTo(DestinationItem other) {
        return name.compareToIgnoreCase(other.name);
    }
}
