package calnodex.sidebar.edge.panel.Activities.EditPanelItems;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.open;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.savePages;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.shadows.ShadowActivity;

import app.panel.adapter.PanelAdapter;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.R;

/**
 * What the editor tests share: an editor opened as the user opens it (the edit button of the
 * panels manager or of the overlay's page), shortcut makers installed, permission answers.
 */
public final class EditorSteps {
    private EditorSteps() {
    }

    /** The panels manager with this one panel saved; its edit button opens the editor. */
    public static <T extends Activity> T editFromManager(String panel) {
        savePages(panel);
        OverlayPanelsManagerActivity manager = open(OverlayPanelsManagerActivity.class);
        ((PanelAdapter.PanelViewHolder) manager.binding.panelsList.findViewHolderForAdapterPosition(0)).binding.btnEdit.performClick();
        return open(nextStarted());
    }

    /** The overlay's panel opened on this one saved page; its edit button opens the editor. */
    public static <T extends Activity> T editFromOverlay(String panel) {
        savePages(panel);
        openPanel().panelView.findViewById(R.id.editBtn).performClick();
        return open(nextStarted());
    }

    /** An app's shortcut maker: an activity answering CREATE_SHORTCUT, with its label. */
    public static void installMaker(String packageName, String className, String label) {
        ComponentName maker = new ComponentName(packageName, className);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(maker).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_CREATE_SHORTCUT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(maker, filter);
    }

    /** The permission the screen asked for last, or null. */
    public static String asked(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        return request == null ? null : request.requestedPermissions[0];
    }

    /** The user allows the permissions the screen asked for last (PERMISSION_GRANTED is 0). */
    public static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle();
    }
}
