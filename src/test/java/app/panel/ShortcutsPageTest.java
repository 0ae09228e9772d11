/*
 * Robolectric tests of how the panel opens saved shortcut items. The first test taps real icon
 * cells on the Shortcuts and WhatsApp pages. The others call the pager adapter's listener directly
 * through open, one ShortcutItem per kind of shortcut, and read the activity started, or null with
 * a toast when nothing starts.
 */
package app.panel;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.cell;
import static app.overlay.OverlayDriver.installApp;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.page;
import static app.overlay.OverlayDriver.save;
import static app.overlay.OverlayDriver.savePages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.model.ShortcutItem;
import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** The shortcuts and WhatsApp pages: a tap opens the saved shortcut or chat. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsPageTest {

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    private static ShortcutItem item(String label, String action, String data, String packageName, String className) {
        // The constructor takes the label, action and data; the package and class are fields set
        // afterwards, and null leaves them empty.
        ShortcutItem item = new ShortcutItem(label, action, data);
        item.packageName = packageName;
        item.className = className;
        return item;
    }

    /** Opens the item as a tap on the Shortcuts or WhatsApp page does. */
    private static Intent open(EdgePanelWindow panel, ShortcutItem item) {
        ((EdgePanelWindow.FolderCreateCallback) panel.pagerAdapter.listener).openItem(panel.context, item);
        return nextStarted();
    }

    @Test
    public void aTapOpensTheShortcutOrTheChat() {
        // The package is installed first, so the chat item finds WhatsApp.
        installApp("com.whatsapp");
        // Items are saved before savePages and openPanel, because the pages read them when they
        // are built.
        save("MyShortcutPref", Arrays.asList(item("Home", "android.intent.action.VIEW", "geo:52.1,4.3", null, null)));
        save("MyWhatsAppShortcutPref", Arrays.asList(item("Ann", "android.intent.action.VIEW",
                "#Intent;S.jid=15551234567%40s.whatsapp.net;end", "com.whatsapp", "com.whatsapp.Conversation")));
        savePages("Shortcuts", "WhatsApp");
        EdgePanelWindow panel = openPanel();

        cell(page(panel, 0), 0).findViewById(R.id.icon).performClick();
        assertEquals(View.GONE, panel.panelView.getVisibility());
        Intent shortcut = nextStarted();
        assertEquals(Intent.ACTION_VIEW, shortcut.getAction());
        assertEquals("geo:52.1,4.3", shortcut.getDataString());

        // The first tap hid the panel, so it is shown again before the WhatsApp page is tapped.
        panel.showPanel();
        cell(page(panel, 1), 0).findViewById(R.id.icon).performClick();
        Intent chat = nextStarted();
        assertEquals("com.whatsapp", chat.getPackage());
        // The chat opens as a wa.me link in the WhatsApp package: the number before %40, an
        // encoded @, becomes the path, with an empty text query.
        assertEquals("https://wa.me/15551234567?text=", chat.getDataString());
    }

    @Test
    public void eachKindOfShortcutTakesItsRoute() {
        savePages("Shortcuts");
        EdgePanelWindow panel = openPanel();
        // A search item with no global search activity on the device opens nothing else.
        assertNull(open(panel, item("Search", "com.google.android.googlequicksearchbox.SEARCH", "", null, null)));

        // A settings shortcut, marked by the category in its data, starts its component with
        // ACTION_MAIN instead of the saved VIEW action.
        Intent settings = open(panel, item("Wi-Fi", "android.intent.action.VIEW",
                "#Intent;category=com.android.settings.SHORTCUT;end", "com.android.settings", "com.android.settings.WifiSettings"));
        assertEquals(Intent.ACTION_MAIN, settings.getAction());
        assertEquals("com.android.settings/.WifiSettings", settings.getComponent().flattenToShortString());

        // Any other item keeps its own action and data and targets its package and class.
        Intent app = open(panel, item("Scan", "com.example.SCAN", "content://scans/1", "com.example", "com.example.Scan"));
        assertEquals("com.example.SCAN", app.getAction());
        assertEquals("com.example/.Scan", app.getComponent().flattenToShortString());
        assertEquals("content://scans/1", app.getDataString());

        // An empty action falls back to ACTION_VIEW on the component.
        Intent bare = open(panel, item("Old", "", "", "com.example", "com.example.Old"));
        assertEquals(Intent.ACTION_VIEW, bare.getAction());
        assertEquals("com.example/.Old", bare.getComponent().flattenToShortString());

        // With activity checking on, an intent that no activity resolves fails to start, which
        // leads to the toast checked below.
        shadowOf(app()).checkActivities(true);
        assertNull(open(panel, item("Gone", "com.example.GONE", "x:1", null, null)));
        assertEquals("No Activity found to handle this action.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsAppChatsOpenByTheirJid() {
        savePages("WhatsApp");
        EdgePanelWindow panel = openPanel();
        // A group jid ending in %40g.us, in the business package, which is not installed yet.
        ShortcutItem group = item("Team", "android.intent.action.VIEW",
                "#Intent;S.jid=120363041234567890%40g.us;end", "com.whatsapp.w4b", "com.whatsapp.Conversation");
        // Without the package, nothing starts and a toast says so.
        assertNull(open(panel, group));
        assertEquals("Whatsapp app not installed in your phone", ShadowToast.getTextOfLatestToast());

        installApp("com.whatsapp.w4b");
        Intent chat = open(panel, group);
        assertEquals("com.whatsapp.w4b/com.whatsapp.Conversation", chat.getComponent().flattenToShortString());
        assertEquals("120363041234567890@s.whatsapp.net", chat.getStringExtra("jid"));

        // A camera item keeps its camera action and still targets its component.
        Intent camera = open(panel, item("WA Business Camera", "android.media.action.STILL_IMAGE_CAMERA", "",
                "com.whatsapp.w4b", "com.whatsapp.CameraActivity"));
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", camera.getAction());
        assertEquals("com.whatsapp.w4b/com.whatsapp.CameraActivity", camera.getComponent().flattenToShortString());
    }
}
