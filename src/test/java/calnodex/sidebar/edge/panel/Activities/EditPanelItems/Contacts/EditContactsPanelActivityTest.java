/*
 * Robolectric test of the contacts editor opened from the panels manager, with a content provider
 * under the contacts authority serving 120 rows from PhoneContacts. It answers the contacts
 * permission and checks that the list fills 50 rows at a time as it is scrolled. It then answers
 * the call permission asked on the first pick, picks and removes contacts, and checks the single
 * contact that Done saves.
 */
package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts;

import static app.overlay.OverlayDriver.backAsksThenDoneCloses;
import static app.overlay.OverlayDriver.await;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.row;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.allow;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.asked;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.editFromManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.provider.ContactsContract;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.overlay.OverlayDriver;
import app.prefs.CollectionStore;
import contacts.panel.ContactsListAdapter;
import model.Contact;

/** The contacts editor: the phone's contacts load a page at a time; picks and removals; Done saves. */
@RunWith(RobolectricTestRunner.class)
public class EditContactsPanelActivityTest {

    /** The phone's contacts: 120 numbers, by name. */
    public static class PhoneContacts extends OverlayDriver.Rows {
        @Override
        protected Object[][] rows() {
            // Names are zero-padded to three digits, so sorting by name keeps index order: "Name
            // 001" is row 1, with number "5551".
            Object[][] rows = new Object[120][];
            for (int i = 0; i < 120; i++) {
                rows[i] = new Object[]{String.format("Name %03d", i), "555" + i};
            }
            return rows;
        }
    }

    @Test
    public void contactsLoadInPagesAndThePicksAreSaved() throws InterruptedException {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        EditContactsPanelActivity editor = editFromManager("Contacts");
        // The permission request comes after the editor starts, so the test waits for it before
        // answering.
        await(() -> asked(editor) != null);
        assertEquals(Manifest.permission.READ_CONTACTS, asked(editor));
        allow(editor);
        await(() -> !editor.contacts.isEmpty());
        // The first page holds 50 of the 120 contacts; scrolling to the last loaded row brings in
        // the next 50.
        assertEquals(50, editor.contacts.size());
        assertEquals(View.GONE, editor.binding.progressLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.contentLayout.getVisibility());
        editor.binding.contactsList.scrollToPosition(49);
        await(() -> editor.contacts.size() == 100);

        editor.binding.contactsList.scrollToPosition(0);
        idle();
        // The first pick asks for the call permission and selects nothing until it is allowed.
        row(editor.binding.contactsList, 0).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, asked(editor));
        assertTrue(editor.selectedContacts.isEmpty());
        allow(editor);
        row(editor.binding.contactsList, 0).performClick();
        row(editor.binding.contactsList, 1).performClick();
        // Rows 0 and 1 are picked; removing the first selected entry leaves only Name 001 to be
        // saved.
        idle();
        ((ContactsListAdapter.ContactViewHolder) editor.binding.selectedList.findViewHolderForAdapterPosition(0))
                .binding.removeBtn.performClick();

        backAsksThenDoneCloses(editor, editor.binding.backButton, editor.binding.doneButton);
        List<Contact> saved = CollectionStore.loadContacts(editor);
        assertEquals(1, saved.size());
        assertEquals("Name 001", saved.get(0).name);
        assertEquals("5551", saved.get(0).number);
    }
}
