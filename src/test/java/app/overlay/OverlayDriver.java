package app.overlay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.model.PanelItem;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/**
 * Drives the app as a user would, for every test: settings saved as the settings screens save
 * them, screens opened and the overlay service created as Android does, touches sent to the
 * windows and lists.
 */
public final class OverlayDriver {
    private OverlayDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /** Saves a list as JSON under its key. */
    public static void save(String key, Object list) {
        prefs().edit().putString(key, new Gson().toJson(list)).commit();
    }

    public static void savePages(String... names) {
        List<PanelItem> pages = new ArrayList<>();
        for (String name : names) {
            pages.add(new PanelItem(name, 0, true));
        }
        save("MyWindowsPref", pages);
    }

    /** An installed app with a launcher activity packageName/.Main. */
    public static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        shadowOf(app().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }

    /** The next activity the app started, from any of its contexts, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    public static ServiceController<OverlayService> startService() {
        ServiceController<OverlayService> service = Robolectric.buildService(OverlayService.class).create().startCommand(0, 1);
        idle();
        return service;
    }

    /** The views the app has added to the window manager, in the order added. */
    public static List<View> windows() {
        WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Runs the main looper until the condition holds, its clock keeping pace with the app's worker
     * threads, which post back to it: each round moves it on by the real time the round took.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long start = System.currentTimeMillis();
        long last = start;
        do {
            assertTrue("timed out", last - start < 10_000);
            Thread.sleep(10);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        } while (!condition.getAsBoolean());
    }

    /** Opens the screen an intent names, as Android does when the app starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** An editor with changes: back asks first and, dismissed, leaves it open; done closes it. */
    public static void backAsksThenDoneCloses(Activity editor, View back, View done) {
        back.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(editor.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        done.performClick();
        assertTrue(editor.isFinishing());
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(app(), screen));
    }

    public static void send(View view, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A quick horizontal fling of dx pixels from (x, y). */
    public static void swipe(View view, float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        send(view, t, t, MotionEvent.ACTION_DOWN, x, y);
        send(view, t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y);
        send(view, t, t + 40, MotionEvent.ACTION_UP, x + dx, y);
        idle();
    }

    public static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        send(view, t, t, MotionEvent.ACTION_DOWN, x, y);
        send(view, t, t + 50, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    public static void doubleTap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        send(view, t, t, MotionEvent.ACTION_DOWN, x, y);
        send(view, t, t + 30, MotionEvent.ACTION_UP, x, y);
        send(view, t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y);
        send(view, t + 100, t + 130, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** Long-presses an item of a list and drags it just past another one, then lets go. */
    public static void drag(RecyclerView list, View item, View onto) {
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        float dx = onto.getLeft() - item.getLeft();
        float dy = onto.getTop() - item.getTop();
        dx += Math.signum(dx) * 4;
        dy += Math.signum(dy) * 4;
        long t = SystemClock.uptimeMillis();
        send(list, t, t, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 1; i <= 10; i++) {
            send(list, t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + i * dx / 10, y + i * dy / 10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        send(list, t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Starts the service and swipes its handle: the panel window that opens. */
    public static EdgePanelWindow openPanel() {
        startService();
        swipe(OverlayService.overlayWindow.handleView, 20, 100, -150);
        return OverlayService.overlayWindow.panel;
    }

    /** Swipes the panel (outside its frame) on to the given page and returns the page's view. */
    public static View page(EdgePanelWindow panel, int position) {
        for (int i = 0; i < panel.pages.size() && panel.currentPage != position; i++) {
            swipe(panel.panelView, 30, 200, -150);
        }
        return panel.mainPager.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A content provider (the phone's contacts, its songs) that answers each query with its rows. */
    public abstract static class Rows extends ContentProvider {
        protected abstract Object[][] rows();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : rows()) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The cell at the given position of a page's grid. */
    public static View cell(View page, int position) {
        return row(page.findViewById(R.id.recycler_view), position);
    }

    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
