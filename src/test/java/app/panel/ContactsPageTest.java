/*
 * Robolectric tests for the contacts page, with one saved contact and the pages Applications then
 * Contacts. A tap on the first contact cell is checked in two cases: the call intent it starts,
 * and the toast and the panel coming back when no activity can take the call.
 */
package app.panel;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.cell;
import static app.overlay.OverlayDriver.idle;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.overlay.EdgePanelWindow;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;
import model.Contact;

/** The contacts page: a tap calls the contact. */
@RunWith(RobolectricTestRunner.class)
public class ContactsPageTest {
    private EdgePanelWindow panel;

    @Before
    public void setUp() {
        // The page reads its contacts from this saved list, so the list must be stored before
        // openPanel builds the pages.
        save("MyContactsPref", Arrays.asList(new Contact("Bob", "5551234")));
        // Contacts comes second here, so it is page index 1 in both tests.
        savePages("Applications", "Contacts");
        panel = openPanel();
    }

    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    @Test
    public void aTapCallsTheNumber() {
        cell(page(panel, 1), 0).performClick();
        // The panel hides before the call starts.
        assertEquals(View.GONE, panel.panelView.getVisibility());
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234", call.getDataString());
    }

    @Test
    public void aCallThatFailsShowsAToastAndThePanelAgain() {
        View contact = cell(page(panel, 1), 0);
        // With activity checking on, the call intent resolves to no activity, so starting it fails
        // and the page takes its failure path.
        shadowOf(app()).checkActivities(true);
        contact.performClick();
        assertEquals(View.GONE, panel.panelView.getVisibility());
        assertNull(nextStarted());
        assertEquals("Please allow phone call permission", ShadowToast.getTextOfLatestToast());
        // The panel is shown again by work posted to the main looper, so it stays hidden until
        // these passes run it.
        idle();
        idle();
        assertEquals(View.VISIBLE, panel.panelView.getVisibility());
    }
}
