/*
 * Exercises the panels manager screen, which edits the saved panel list in CollectionStore that
 * the running overlay reads. Each test seeds pages with savePages, opens the screen, clicks rows
 * found by their text through SettingsDriver.row, and reads the stored names back with saved().
 * After each add, remove or reorder, the tests expect the panel view to be off its window, and
 * showPanel then builds from the new order. Panels that need a permission (storage for File
 * Manager, device admin for SoftKeys) are saved only once it is present, and a saved SoftKeys
 * panel also brings up a Do Not Disturb prompt.
 */
package calnodex.sidebar.edge.panel.Activities.Settings;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.drag;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.open;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.savePages;
import static calnodex.sidebar.edge.panel.Activities.EditPanelItems.EditorSteps.allow;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.attached;
import static calnodex.sidebar.edge.panel.Activities.Settings.SettingsDriver.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.model.PanelItem;
import app.overlay.EdgePanelWindow;
import app.prefs.CollectionStore;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Apps.InstalledAppsActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.MyAdminReceiver;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/** The panels manager: the saved panels, adding, removing, editing and reordering them. */
@RunWith(RobolectricTestRunner.class)
public class OverlayPanelsManagerTest {

    @After
    public void tearDown() {
        // Cleared because the overlay window sits in a static field shared across tests.
        OverlayService.overlayWindow = null;
    }

    /**
     * Names of the saved panels in stored order, so the list assertions also check ordering.
     */
    private static List<String> saved() {
        List<String> names = new ArrayList<>();
        for (PanelItem panel : CollectionStore.loadWindows(app())) {
            names.add(panel.name);
        }
        return names;
    }

    /**
     * Finds the add button on the addable-list row named name; the row must be laid out, which is
     * why some tests scroll the list first.
     */
    private static View addButton(OverlayPanelsManagerActivity manager, String name) {
        return row(manager.binding.addableList, R.id.panelName, name).findViewById(R.id.addButton);
    }

    @Test
    public void listsAddsReordersRemovesAndEditsPanelsAndTheOverlayRebuilds() {
        savePages("Applications", "Contacts");
        EdgePanelWindow panel = openPanel();
        OverlayPanelsManagerActivity manager = open(OverlayPanelsManagerActivity.class);
        View apps = row(manager.binding.panelsList, R.id.tvPanel, "Applications");
        // The preview is checked by the drawable resource the shadow says the image was created
        // from.
        assertEquals(R.drawable.apps_panel_preview, shadowOf(((ImageView) apps.findViewById(R.id.panelImage)).getDrawable()).getCreatedFromResId());

        manager.binding.addPanelButton.performClick();
        // idle runs the work the click posted, here filling the addable list.
        idle();
        // Contacts is already saved, so its add button is disabled and it cannot be added twice.
        assertFalse(addButton(manager, "Contacts").isEnabled());
        addButton(manager, "Music").performClick();
        idle();
        assertEquals(List.of("Applications", "Contacts", "Music"), saved());
        // The running panel view has been taken off its window after the list changed, so the
        // overlay must build again.
        assertFalse(attached(panel.panelView));
        assertFalse(addButton(manager, "Music").isEnabled());
        // Going back leaves the addable list and returns to the saved panels list.
        manager.onBackPressed();

        // The panel is shown again so that the drag below has an attached view whose detachment
        // can be seen.
        panel.showPanel();
        idle();
        // Dragging the Applications row onto the Contacts row swaps their stored order.
        drag(manager.binding.panelsList, row(manager.binding.panelsList, R.id.tvPanel, "Applications"),
                row(manager.binding.panelsList, R.id.tvPanel, "Contacts"));
        assertEquals(List.of("Contacts", "Applications", "Music"), saved());
        assertFalse(attached(panel.panelView));
        panel.showPanel();
        idle();
        // Once rebuilt, the panel's first page follows the new stored order.
        assertEquals("Contacts", panel.pages.get(0).name);

        row(manager.binding.panelsList, R.id.tvPanel, "Contacts").findViewById(R.id.removeBtn).performClick();
        idle();
        assertEquals(List.of("Applications", "Music"), saved());
        assertEquals(2, manager.binding.panelsList.getChildCount());
        assertFalse(attached(panel.panelView));

        // Music has no edit button, while Applications has one that opens the installed-apps
        // editor.
        assertEquals(View.GONE, row(manager.binding.panelsList, R.id.tvPanel, "Music").findViewById(R.id.btnEdit).getVisibility());
        row(manager.binding.panelsList, R.id.tvPanel, "Applications").findViewById(R.id.btnEdit).performClick();
        assertEquals(InstalledAppsActivity.class.getName(), nextStarted().getComponent().getClassName());

        manager.binding.backButton.performClick();
        assertTrue(manager.isFinishing());
    }

    @Test
    public void fileManagerWaitsForStorageAccessAndSoftKeysForDeviceAdmin() {
        savePages("Applications");
        OverlayPanelsManagerActivity manager = open(OverlayPanelsManagerActivity.class);
        manager.binding.addPanelButton.performClick();
        idle();

        addButton(manager, "File Manager").performClick();
        idle();
        // The File Manager add requests the screen's PERMISSIONS and saves nothing until the
        // request is answered.
        assertArrayEquals(OverlayPanelsManagerActivity.PERMISSIONS, shadowOf(manager).getLastRequestedPermission().requestedPermissions);
        assertEquals(List.of("Applications"), saved());
        // Once allow answers the request, the pending File Manager add is completed.
        allow(manager);
        assertEquals(List.of("Applications", "File Manager"), saved());

        // Scrolling brings the SoftKeys row into view so that row can find it.
        manager.binding.addableList.scrollToPosition(5);
        idle();
        addButton(manager, "SoftKeys").performClick();
        idle();
        // Without device admin the SoftKeys add opens the admin request and leaves the stored list
        // unchanged.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, nextStarted().getAction());
        assertEquals(List.of("Applications", "File Manager"), saved());
        ComponentName admin = new ComponentName(manager, MyAdminReceiver.class);
        // With the receiver set as the active admin, the same click now saves the panel.
        shadowOf((DevicePolicyManager) manager.getSystemService("device_policy")).setActiveAdmin(admin);
        addButton(manager, "SoftKeys").performClick();
        idle();
        assertEquals(List.of("Applications", "File Manager", "SoftKeys"), saved());
    }

    @Test
    public void aNewToolsPanelComesWithAllFourTools() {
        savePages("Applications");
        OverlayPanelsManagerActivity manager = open(OverlayPanelsManagerActivity.class);
        manager.binding.addPanelButton.performClick();
        // Position 6 brings the Tools row into view before idle lays it out.
        manager.binding.addableList.scrollToPosition(6);
        idle();
        assertTrue(CollectionStore.loadToolsPanels(app()).isEmpty());
        addButton(manager, "Tools").performClick();
        idle();
        // A new Tools panel is seeded with these four tools, in this order.
        assertEquals(List.of("Calculator", "Torch", "About phone", "Ruler"), CollectionStore.loadToolsPanels(app()));
    }

    @Test
    public void theLastPanelStaysWithItsMessage() {
        savePages("Tools");
        OverlayPanelsManagerActivity manager = open(OverlayPanelsManagerActivity.class);
        // Tools is the only saved panel here, so removing it must be refused.
        row(manager.binding.panelsList, R.id.tvPanel, "Tools").findViewById(R.id.removeBtn).performClick();
        idle();
        assertEquals(List.of("Tools"), saved());
        assertEquals(1, manager.binding.panelsList.getChildCount());
        // The refusal is reported in a toast with the one_panel_must_remains text, and the row
        // stays.
        assertEquals(app().getString(R.string.one_panel_must_remains), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromDoNotDisturbAccessTellsWhetherItWasGranted() {
        savePages("SoftKeys");
        ActivityController<OverlayPanelsManagerActivity> controller = Robolectric.buildActivity(OverlayPanelsManagerActivity.class).setup();
        OverlayPanelsManagerActivity manager = controller.get();
        // A saved SoftKeys panel makes the screen show the Do Not Disturb prompt.
        assertEquals(View.VISIBLE, manager.binding.dndLayout.getVisibility());
        manager.binding.btnAllowDnd.performClick();
        // The allow button starts the notification policy access settings for a result.
        Intent access = shadowOf(manager).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", access.getAction());

        // Pausing and stopping the activity plays out leaving for the settings screen, and access
        // is granted while the screen is away.
        controller.pause().stop();
        shadowOf((NotificationManager) manager.getSystemService("notification")).setNotificationPolicyAccessGranted(true);
        // The result code is 0, yet the toast below says granted, so the screen decides by the
        // access it finds rather than by the code.
        shadowOf(manager).receiveResult(access, 0, null);
        // On restart and resume the screen sees the access, shows the granted toast and hides the
        // prompt.
        controller.restart().resume();
        idle();
        assertEquals(app().getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, manager.binding.dndLayout.getVisibility());
    }
}
