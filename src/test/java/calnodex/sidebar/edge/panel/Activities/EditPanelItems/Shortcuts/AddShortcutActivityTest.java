/*
 * Robolectric tests of the shortcuts editor opened from the panels manager, with shortcut makers
 * registered through EditorSteps.installMaker. The first test follows a call shortcut: the call
 * permission is asked, the maker is started for result with request code 6, and two results are
 * delivered, one of which is removed before Done saves the other. The second test checks that
 * contact makers ask for contacts before starting anything, and that with ten shortcuts saved the
 * editor refuses more and starts nothing. label reads a listed maker's name, and started drains
 * the editor's started-for-result intents.
 */
package calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts;

import static app.overlay.OverlayDriver.backAsksThenDoneCloses;
import static app.overlay.OverlayDriver.await;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.row;
import static app.overlay.OverlayDriver.save;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.allow;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.asked;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.editFromManager;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.installMaker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.model.ShortcutItem;
import app.prefs.CollectionStore;
import app.ui.appmenu.AppListAdapter;

/** The shortcuts editor: the phone's shortcut makers; a maker's shortcut is added; Done saves. */
@RunWith(RobolectricTestRunner.class)
public class AddShortcutActivityTest {

    /**
     * Label of the maker at this position in the editor's list, read through the package manager.
     */
    private static String label(AddShortcutActivity editor, int position) {
        return String.valueOf(editor.shortcutActivities.get(position).loadLabel(editor.getPackageManager()));
    }

    /** Whether the editor started a screen for this request code (its started screens are used up). */
    private static boolean started(Activity editor, int requestCode) {
        // Drains every pending started-for-result intent, so a later call sees only screens
        // started after this one; the answer is true if any of them used the request code.
        boolean found = false;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(editor).getNextStartedActivityForResult()) != null; ) {
            found |= next.requestCode == requestCode;
        }
        return found;
    }

    @Test
    public void aDirectDialAsksForCallsThenItsShortcutIsAddedAndSaved() throws InterruptedException {
        installMaker("com.android.contacts", "com.android.contacts.DirectDial", "Direct dial");
        installMaker("com.google.android.gm", "com.google.android.gm.CreateLabel", "Gmail label");
        AddShortcutActivity editor = editFromManager("Shortcuts");
        await(() -> editor.shortcutAdapter != null);
        // The app's own camera comes first.
        assertEquals(2, editor.shortcutActivities.size());
        // Two makers are installed but only two entries are listed, the camera and Direct dial, so
        // the Gmail label maker is not offered.
        assertEquals("Direct dial", label(editor, 1));

        // The first tap only asks for the call permission; once it is allowed, a second tap starts
        // the maker.
        row(editor.binding.shortcutList, 1).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, asked(editor));
        allow(editor);
        row(editor.binding.shortcutList, 1).performClick();
        ShadowActivity.IntentForResult maker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, maker.intent.getAction());
        assertEquals(6, maker.requestCode);
        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:5551234"));
        // Two results arrive for the same maker, adding Ann and then Bob; removing the first
        // selected entry leaves Bob as the one shortcut saved.
        shadowOf(editor).receiveResult(maker.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, call).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Ann"));
        shadowOf(editor).receiveResult(maker.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, call).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Bob"));
        idle();
        ((AppListAdapter.AppListViewHolder) editor.binding.selectedList.findViewHolderForAdapterPosition(0))
                .binding.actionIcon.performClick();

        backAsksThenDoneCloses(editor, editor.binding.backButton, editor.binding.doneButton);
        List<ShortcutItem> saved = CollectionStore.loadShortcuts(editor);
        assertEquals(1, saved.size());
        assertEquals("Bob", saved.get(0).label);
        assertEquals(Intent.ACTION_CALL, saved.get(0).action);
        // The saved data is the call intent in its URI form, toUri(0).
        assertEquals(call.toUri(0), saved.get(0).data);
    }

    @Test
    public void contactMakersAskForContactsFirstAndTenShortcutsAreTheMost() throws InterruptedException {
        installMaker("com.android.contacts", "com.android.contacts.Contact", "Contact");
        installMaker("com.android.mms", "com.android.mms.DirectMessage", "Direct message");
        AddShortcutActivity editor = editFromManager("Shortcuts");
        await(() -> editor.shortcutAdapter != null);
        // Rows 1 and 2 are both contact makers; each tap must ask for contacts and start no maker,
        // and the label in the assertion message names a failing row.
        for (int i = 1; i < 3; i++) {
            row(editor.binding.shortcutList, i).performClick();
            assertEquals(label(editor, i), Manifest.permission.READ_CONTACTS, asked(editor));
            assertFalse(started(editor, 6));
        }

        List<ShortcutItem> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ShortcutItem call = new ShortcutItem("Call " + i, Intent.ACTION_CALL, "tel:" + i);
            call.iconData = "";
            ten.add(call);
        }
        // Ten saved shortcuts make the next editor open full.
        save("MyShortcutPref", ten);
        AddShortcutActivity full = editFromManager("Shortcuts");
        await(() -> full.shortcutAdapter != null);
        // With contacts already granted, the tap on the camera row reaches the limit check, which
        // shows a toast and starts nothing.
        shadowOf(full.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        row(full.binding.shortcutList, 0).performClick();
        assertEquals("You can add up to 10 items.", ShadowToast.getTextOfLatestToast());
        assertFalse(started(full, 6));
        // The location button is refused as well when the list is full: no permission is asked and
        // nothing starts with request code 5.
        full.binding.addLocationButton.performClick();
        assertNull(asked(full));
        assertFalse(started(full, 5));
    }
}
