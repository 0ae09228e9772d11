package app.model;

/**
 * One panel of the edge window (Apps, Contacts, Tools, ...), stored as JSON under "MyWindowsPref".
 * The name doubles as the id, so saving a panel again replaces the stored one of that name.
 */
public class PanelItem {
    public String id;
    public String name;
    public int icon;
    public boolean enabled;

    public PanelItem(String name, int icon, boolean enabled) {
        this.id = name;
        this.name = name;
        this.icon = icon;
        this.enabled = enabled;
    }
}
