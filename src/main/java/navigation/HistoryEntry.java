package navigation;

/**
 * A folder visited in the File Manager panel, kept by depth so "up" can return to it.
 */
public class HistoryEntry {
    public String path;

    public HistoryEntry(String path) {
        this.path = path;
    }
}
