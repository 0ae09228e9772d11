/*
 * Root layout for the edge panel window that handles key events itself once a listener is set.
 * Back hides the panel and is consumed. Clear and home are logged and consumed with no other
 * action. Other keys, and all keys when no listener is set, go to the normal CoordinatorLayout
 * dispatch.
 */
package calnodex.sidebar.edge.panel.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.overlay.EdgePanelWindow;

public class DetectBackPress extends CoordinatorLayout {

    public BackButtonListener backButtonListener;

    public String TAG = getClass().getSimpleName();

    public DetectBackPress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e(TAG, "dispatchKeyEvent: " + event.getKeyCode());
        // With no listener set, every key falls through to normal dispatch.
        if (backButtonListener != null) {
            // The listener must be an EdgePanelWindow or the cast
            // throws. Returning true consumes the key so nothing below sees it.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                Log.e(TAG, "BACK KEY: ");
                EdgePanelWindow panelWindow = (EdgePanelWindow) backButtonListener;
                Log.e(panelWindow.tag, "onBackButtonPressed: ");
                panelWindow.hidePanel();
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_CLEAR) {
                Log.e(TAG, "CLEAR KEY ");
                Log.e(((EdgePanelWindow) backButtonListener).tag, "onClearButtonPressed: ");
                return true;
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
                Log.e(TAG, "HOME KEY: ");
                Log.e(((EdgePanelWindow) backButtonListener).tag, "onMenuButtonPressed: ");
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyDown: ");
        // onKeyDown consumes only the home key, and only when both an event and a listener are
        // present.
        if (event != null) {
            if (backButtonListener != null) {
                Log.e(TAG, "onKeyDown: ");
                if (keyCode == KeyEvent.KEYCODE_HOME) {
                    Log.e(TAG, "HOME KEY: ");
                    Log.e(((EdgePanelWindow) backButtonListener).tag, "onMenuButtonPressed: ");
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setBackButtonListener(BackButtonListener listener) {
        backButtonListener = listener;
    }

    /**
     * The interface declares no methods, so the handling above works through the EdgePanelWindow
     * type it is cast to.
     */
    public interface BackButtonListener {
    }
}
