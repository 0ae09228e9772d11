package app.model;

/**
 * An app on the Apps panel, stored as JSON under "MySharedPrefs".
 */
public class AppItem {
    public String label;
    public String packageName;

    public AppItem(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }
}
