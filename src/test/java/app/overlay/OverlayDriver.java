package app.overlay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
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
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.model.PanelItem;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/**
 * Drives the overlay as a user would: settings saved as the settings screens save them, the
 * service created as Android creates it, touches sent to the windows it adds.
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

    /** Lets the main looper run until the condition holds (work handed to other threads included). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private static void send(View view, long down, long at, int action, float x, float y) {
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

    /** The cell at the given position of a page's grid. */
    public static View cell(View page, int position) {
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
