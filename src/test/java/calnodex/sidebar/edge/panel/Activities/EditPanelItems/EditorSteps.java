package calnodex.sidebar.edge.panel.Activities.EditPanelItems;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.nextStarted;
import static app.overlay.OverlayDriver.openPanel;
import static app.overlay.OverlayDriver.savePages;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.overlay.EdgePanelWindow;
import app.panel.adapter.PanelAdapter;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.R;

/**
 * What the editor tests share: an editor opened as the user opens it (the edit button of the
 * panels manager or of the overlay's page), shortcut makers installed, permission answers, drags.
 */
public final class EditorSteps {
    private EditorSteps() {
    }

    /** The panels manager with this one panel saved; its edit button gives the editor's start. */
    public static Intent editFromManager(String panel) {
        savePages(panel);
        OverlayPanelsManagerActivity manager = Robolectric.buildActivity(OverlayPanelsManagerActivity.class).setup().get();
        idle();
        ((PanelAdapter.PanelViewHolder) manager.binding.panelsList.findViewHolderForAdapterPosition(0)).binding.btnEdit.performClick();
        return nextStarted();
    }

    /** The overlay's panel opened on this one saved page; its edit button gives the editor's start. */
    public static Intent editFromOverlay(String panel) {
        savePages(panel);
        EdgePanelWindow window = openPanel();
        window.panelView.findViewById(R.id.editBtn).performClick();
        return nextStarted();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent start) {
        T activity = Robolectric.buildActivity(screen, start).setup().get();
        idle();
        return activity;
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

    /** The user allows the permission the screen asked for last. */
    public static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Long-presses a row and drags it down just past the next one, then lets go. The rows must stay
     * clear of the list's bottom edge, where the drag would scroll the list.
     */
    public static void dragDown(RecyclerView list, int position) {
        View from = row(list, position);
        View to = row(list, position + 1);
        float x = from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        float dy = to.getTop() - from.getTop() + 1;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        idle();
        for (int step = 1; step <= 10; step++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + dy * step / 10);
            idle();
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + dy);
        idle();
    }

    private static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
