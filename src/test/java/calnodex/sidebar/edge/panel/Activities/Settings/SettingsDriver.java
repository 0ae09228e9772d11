package calnodex.sidebar.edge.panel.Activities.Settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.model.PanelItem;
import app.overlay.EdgeHandleOverlay;
import app.prefs.CollectionStore;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

/**
 * Drives the settings screens as a user would: the overlay running with its panel open, taps,
 * slides and drags sent as touches, the colour picker's Select button pressed.
 */
final class SettingsDriver {
    private SettingsDriver() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Lets the main looper run until the condition holds (work handed to other threads included). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Saves the panels as the panels manager saves them. */
    static void savePanels(String... names) {
        for (String name : names) {
            CollectionStore.saveWindow(new PanelItem(name, 0, true), app());
        }
    }

    /** Starts the overlay service and opens its panel. */
    static EdgeHandleOverlay overlayWithPanelOpen() {
        Robolectric.setupService(OverlayService.class);
        OverlayService.overlayWindow.panel.showPanel();
        idle();
        return OverlayService.overlayWindow;
    }

    static boolean attached(View view) {
        return view.getWindowToken() != null;
    }

    static int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, app().getResources().getDisplayMetrics());
    }

    /** The row of a list whose text view textId shows name. */
    static View row(RecyclerView list, int textId, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static String next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    /** Presses Select on the colour picker that is showing, taking the colour it opened on. */
    static void pickColour(FragmentActivity screen) {
        idle();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void send(View view, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Slides a finger along the bar from its start to the given part (0 to 1) of its length. */
    static void slide(SeekBar bar, float part) {
        float y = bar.getHeight() / 2f;
        float from = bar.getPaddingLeft();
        float to = from + part * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        send(bar, t, t, MotionEvent.ACTION_DOWN, from, y);
        send(bar, t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y);
        send(bar, t, t + 100, MotionEvent.ACTION_MOVE, to, y);
        send(bar, t, t + 150, MotionEvent.ACTION_UP, to, y);
        idle();
    }

    /** Long-presses an item of a sideways list and drags it just past the end of another one. */
    static void drag(RecyclerView list, View item, View pastEndOf) {
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        float dx = pastEndOf.getRight() - item.getRight() + 4;
        long t = SystemClock.uptimeMillis();
        send(list, t, t, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 1; i <= 4; i++) {
            send(list, t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + i * dx / 4, y);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        send(list, t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
