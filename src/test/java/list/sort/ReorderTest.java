/*
 * Saves two items under each of four preference keys, opens each editor, drags the top row of its
 * selected list past the second, and reads the saved order back through CollectionStore. Each swap
 * turns [first, second] into [second, first]. The last check reads the general shortcuts key after
 * the WhatsApp editor's drag, which shows that the two editors, both keeping ShortcutItem lists,
 * save under separate keys. The h800dp qualifier gives every editor a screen 800 dp tall.
 */
package list.sort;

import static app.overlay.OverlayDriver.await;
import static app.overlay.OverlayDriver.drag;
import static app.overlay.OverlayDriver.open;
import static app.overlay.OverlayDriver.row;
import static app.overlay.OverlayDriver.save;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.AppItem;
import app.model.ShortcutItem;
import app.prefs.CollectionStore;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Apps.InstalledAppsActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.AddShortcutActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.WhatsApp.EditWhatsAppPanelActivity;
import model.Contact;

/** A drag in an editor's list of the panel's items saves the new order under that page's key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class ReorderTest {

    /**
     * Builds shortcuts with the VIEW action and a link made from the label, so each item differs
     * by label alone.
     */
    private static List<ShortcutItem> shortcuts(String... labels) {
        List<ShortcutItem> items = new ArrayList<>();
        for (String label : labels) {
            ShortcutItem item = new ShortcutItem(label, Intent.ACTION_VIEW, "https://example.com/" + label);
            item.iconData = "";
            items.add(item);
        }
        return items;
    }

    /**
     * Reduces items to their labels so that whole orders can be compared as lists.
     */
    private static List<String> labels(List<ShortcutItem> items) {
        List<String> labels = new ArrayList<>();
        for (ShortcutItem item : items) {
            labels.add(item.label);
        }
        return labels;
    }

    /** Drags the first item of a list past the second. */
    private static void dragTop(RecyclerView list) {
        // Rows 0 and 1 must both be laid out when the drag starts.
        drag(list, row(list, 0), row(list, 1));
    }

    @Test
    public void aDragInEachEditorSavesThePagesNewOrder() throws InterruptedException {
        // Each editor reads its own key, so all four lists are saved before any editor opens.
        save("MySharedPrefs", Arrays.asList(new AppItem("Maps", "com.example.maps"), new AppItem("Notes", "com.example.notes")));
        save("MyContactsPref", Arrays.asList(new Contact("Ann", "5551"), new Contact("Bob", "5552")));
        save("MyShortcutPref", shortcuts("Wi-Fi", "Alarm"));
        save("MyWhatsAppShortcutPref", shortcuts("Ann", "Bob"));

        InstalledAppsActivity apps = open(InstalledAppsActivity.class);
        dragTop(apps.binding.selectedList);
        // [Maps, Notes] becomes [Notes, Maps].
        assertEquals("Notes", CollectionStore.loadSharedItems(apps).get(0).label);

        EditContactsPanelActivity contacts = open(EditContactsPanelActivity.class);
        // The contacts editor shows its content only after loading, so the drag waits until the
        // layout is visible; await is the source of the InterruptedException.
        await(() -> contacts.binding.contentLayout.getVisibility() == View.VISIBLE);
        dragTop(contacts.binding.selectedList);
        assertEquals("Bob", CollectionStore.loadContacts(contacts).get(0).name);

        AddShortcutActivity shortcutsEditor = open(AddShortcutActivity.class);
        dragTop(shortcutsEditor.binding.selectedList);
        // [Wi-Fi, Alarm] becomes [Alarm, Wi-Fi].
        assertEquals(Arrays.asList("Alarm", "Wi-Fi"), labels(CollectionStore.loadShortcuts(shortcutsEditor)));

        EditWhatsAppPanelActivity whatsApp = open(EditWhatsAppPanelActivity.class);
        dragTop(whatsApp.binding.selectedList);
        assertEquals(Arrays.asList("Bob", "Ann"), labels(CollectionStore.loadWhatsAppShortcuts(whatsApp)));
        // The general shortcuts still hold the order saved by the earlier drag, so the WhatsApp
        // editor's save left that key alone.
        assertEquals(Arrays.asList("Alarm", "Wi-Fi"), labels(CollectionStore.loadShortcuts(whatsApp)));
    }
}
