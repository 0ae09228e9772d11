/*
 * Covers two paths through the WhatsApp editor. When shortcut makers are installed, only
 * WhatsApp's is listed. Tapping it starts that maker with ACTION_CREATE_SHORTCUT for a result. The
 * returned shortcut intent and name become a selected item, which can be removed and added again,
 * and Done saves it through CollectionStore. Without WhatsApp, the list is hidden and the empty
 * text opens WhatsApp's store page. tearDown clears the static overlay window so one test's
 * overlay is not seen by the next.
 */
package calnodex.sidebar.edge.panel.Activities.EditPanelItems.WhatsApp;

import static app.overlay.OverlayDriver.backAsksThenDoneCloses;
import static app.overlay.OverlayDriver.await;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.row;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.editFromManager;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.editFromOverlay;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.installMaker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.model.ShortcutItem;
import app.prefs.CollectionStore;
import app.ui.appmenu.AppListAdapter;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** The WhatsApp editor: WhatsApp's chat shortcut maker, or the install prompt; Done saves. */
@RunWith(RobolectricTestRunner.class)
public class EditWhatsAppPanelActivityTest {

    /**
     * OverlayService.overlayWindow is static, so it outlives a test unless it is reset here.
     */
    @After
    public void tearDown() {
        OverlayService.overlayWindow = null;
    }

    @Test
    public void aChatFromWhatsAppsMakerIsAddedAndSaved() throws InterruptedException {
        // Two makers are installed, but the list is expected to hold one entry, so the editor
        // keeps only the com.whatsapp maker.
        installMaker("com.whatsapp", "com.whatsapp.ContactPicker", "WhatsApp chat");
        installMaker("com.example.notes", "com.example.notes.NewNote", "Note");
        EditWhatsAppPanelActivity editor = editFromOverlay("WhatsApp");
        // The adapter is set only after the makers are loaded, so the test waits for it before
        // counting rows.
        await(() -> editor.shortcutAdapter != null);
        assertEquals(1, editor.shortcutList.size());
        assertEquals(View.GONE, editor.binding.emptyText.getVisibility());

        row(editor.binding.recyclerView, 0).performClick();
        ShadowActivity.IntentForResult maker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, maker.intent.getAction());
        assertEquals("com.whatsapp", maker.intent.getComponent().getPackageName());
        // The maker is started with request code 6; its answer is later delivered against the same
        // intent.
        assertEquals(6, maker.requestCode);
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.whatsapp.provider.contact/contacts/7"))
                .setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
        // This answer has the shape a shortcut maker returns: the target intent under
        // EXTRA_SHORTCUT_INTENT and the label under EXTRA_SHORTCUT_NAME.
        Intent answer = new Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, chat).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Ann");
        shadowOf(editor).receiveResult(maker.intent, Activity.RESULT_OK, answer);
        assertEquals(1, editor.items.size());
        // idle lets the selected list lay out, so a view holder exists at position 0 for the
        // remove icon.
        idle();
        ((AppListAdapter.AppListViewHolder) editor.binding.selectedList.findViewHolderForAdapterPosition(0))
                .binding.actionIcon.performClick();
        assertTrue(editor.items.isEmpty());
        // The same answer is delivered again after the removal, so exactly one item remains to be
        // saved.
        shadowOf(editor).receiveResult(maker.intent, Activity.RESULT_OK, answer);

        // Back first asks before leaving, and Done then saves and closes the editor.
        backAsksThenDoneCloses(editor, editor.binding.backButton, editor.binding.doneButton);
        List<ShortcutItem> saved = CollectionStore.loadWhatsAppShortcuts(editor);
        assertEquals(1, saved.size());
        assertEquals("Ann", saved.get(0).label);
        assertEquals("com.whatsapp", saved.get(0).packageName);
        // The saved data is the chat intent in URI form, chat.toUri(0), so it can be parsed back
        // into the same intent.
        assertEquals(chat.toUri(0), saved.get(0).data);
    }

    @Test
    public void withoutWhatsAppItOffersToInstallIt() throws InterruptedException {
        EditWhatsAppPanelActivity editor = editFromManager("WhatsApp");
        await(() -> editor.shortcutAdapter != null);
        assertEquals(View.VISIBLE, editor.binding.emptyText.getVisibility());
        assertEquals(View.GONE, editor.binding.recyclerView.getVisibility());
        editor.binding.emptyText.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // With no WhatsApp installed, the empty text opens the store page for the com.whatsapp
        // package.
        assertEquals("http://play.google.com/store/apps/details?id=com.whatsapp", store.getDataString());
    }
}
