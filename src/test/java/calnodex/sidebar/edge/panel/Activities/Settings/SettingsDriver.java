package calnodex.sidebar.edge.panel.Activities.Settings;

import static app.overlay.OverlayDriver.app;
import static app.overlay.OverlayDriver.idle;
import static app.overlay.OverlayDriver.send;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * What the settings tests add to the overlay driver: rows found by their text, the colour
 * picker's Select button pressed, slides along a bar.
 */
final class SettingsDriver {
    private SettingsDriver() {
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

    /** Presses Select on the colour picker that is showing, taking the colour it opened on. */
    static void pickColour(FragmentActivity screen) {
        idle();
        DialogFragment picker = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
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
}
