/*
 * Builds the handle strip at the screen edge that opens the edge panel. The constructor creates
 * the EdgePanelWindow that the handle controls. It reads the handle size, vertical offset, side
 * and color from preferences, inflates the layout for that side and wires a gesture listener that
 * calls showPanel. Nothing is shown until addOrUpdate puts the handle into the window manager;
 * calling it again pushes changed layoutParams to the existing window.
 */
package app.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import calnodex.sidebar.edge.panel.R;

import app.gesture.GestureListener;
import app.prefs.HandleSettings;

public class EdgeHandleOverlay {

    public final View handleView;
    public final Context context;
    public final WindowManager windowManager;
    public EdgePanelWindow panel;
    public LayoutParams layoutParams;

    public EdgeHandleOverlay(final Context context) {
        this.context = context;
        this.panel = new EdgePanelWindow(context);
        // Width and height default to 18 and 250, and are applied below as pixel sizes of the
        // handle frame.
        int handleWidth = PreferenceManager.getDefaultSharedPreferences(context).getInt("handle_handle_width", 18);
        int handleHeight = PreferenceManager.getDefaultSharedPreferences(context).getInt("handle_handle_height", 250);

        // API 26 and later require TYPE_APPLICATION_OVERLAY, and older versions use
        // TYPE_SYSTEM_ALERT. The window is not focusable and wraps its content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    LayoutParams.TYPE_APPLICATION_OVERLAY, LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
        } else {
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    LayoutParams.TYPE_SYSTEM_ALERT, LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
        }
        // Vertical offset of the window; it is 0 unless a position is saved.
        layoutParams.y = PreferenceManager.getDefaultSharedPreferences(context).getInt("handle_handle_position", 0);
        // Only the exact value Right selects the right-hand layout and END gravity; any other
        // value gives the left layout.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //若根據在左側/右側，使用去不同的handle
        if (HandleSettings.getHandleShowType(context).equals("Right")) {
            handleView = inflater.inflate(R.layout.overlay_static_view, null);
            this.layoutParams.gravity = Gravity.END;
        } else {
            handleView = inflater.inflate(R.layout.overlay_static_view_left, null);
            this.layoutParams.gravity = Gravity.START;
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        FrameLayout frameHandle = handleView.findViewById(R.id.frameHandle);
        int handleColor = HandleSettings.getHandleColor(context);
        // When the layout has no frameHandle, the size and color preferences are skipped.
        if (frameHandle != null) {
            ViewGroup.LayoutParams params = frameHandle.getLayoutParams();
            params.width = handleWidth;
            params.height = handleHeight;
            frameHandle.setLayoutParams(params);
            // A failure while tinting is only printed, and the handle keeps its original
            // background.
            try {
                Drawable handleDrawable = DrawableCompat.wrap(frameHandle.getBackground());
                handleDrawable.setTint(handleColor);
                frameHandle.setBackground(handleDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        handleView.findViewById(R.id.root_lyt).setOnTouchListener(new GestureListener(context) {
            @Override
            public void onDoubleTap() {
                // DOUBLE_TAP is read on each tap, so changing it takes effect without rebuilding
                // the overlay.
                if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("DOUBLE_TAP", false)) {
                    panel.showPanel();
                }
            }

            @Override
            public void onSingleTap() {
            }

            // Swipes in either direction open the panel; single taps do nothing.
            @Override
            public void onSwipeLeft() {
                panel.showPanel();
            }

            @Override
            public void onSwipeRight() {
                panel.showPanel();
            }
        });
    }

    /**
     * 更新或新增 overlay view
     */
    public void addOrUpdate() {
        try {
            // A window token means the view is attached, so only its layout is updated. With no
            // token, the view is added, unless it already has a parent, in which case it is
            // updated instead.
            if (handleView.getWindowToken() != null) {
                Log.e("TAG", "overlay updated : ");
                windowManager.updateViewLayout(handleView, layoutParams);
            } else {
                if (handleView.getParent() == null) {
                    Log.e("TAG", "overlay new Added: ");
                    windowManager.addView(handleView, layoutParams);
                } else {
                    Log.e("TAG", "overlay updated : ");
                    windowManager.updateViewLayout(handleView, layoutParams);
                }
            }
        } catch (Exception e) {
            // Errors from the window manager are logged and not rethrown, so a failed add leaves
            // the handle hidden.
            Log.e("Error1", e.toString());
        }

    }
}
