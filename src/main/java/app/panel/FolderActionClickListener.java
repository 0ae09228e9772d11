/*
 * Handles two toolbar buttons, picked by mode. Mode 0 shows a name prompt as an overlay window and
 * wires its yes and no buttons to DialogClickListener and ActionClickListener, passing the current
 * path. Any other mode goes back: through the owner's navigateUp when history exists, otherwise to
 * the parent of an absolute current path. All state read here, such as currentPath, currentDepth
 * and pathHistory, belongs to the owner.
 */
package app.panel;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import app.listeners.ActionClickListener;
import app.overlay.DialogClickListener;
import app.overlay.EdgePanelWindow;
import app.overlay.EdgePanelWindow.FolderCreateCallback;

import calnodex.sidebar.edge.panel.R;

import java.io.File;

/**
 * File-navigation toolbar new folder and back button click callback.
 */
public final class FolderActionClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; any value other than 0 takes the back branch.
     */
    public final int mode;

    public final MainPanelController owner;

    /**
     * Mode:
     * 0: New folder call
     * Default: Navigate back call
     */
    public FolderActionClickListener(final MainPanelController owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                final MainPanelController panel = owner;
                // Read at click time, so the prompt works with the directory shown when it opened.
                final String path = panel.currentPath;
                // panel.listener must be a FolderCreateCallback, or this cast throws
                // ClassCastException.
                final FolderCreateCallback callback = (FolderCreateCallback) panel.listener;
                Log.e(callback.window.tag, "onNewFolderClick: " + path);
                final EdgePanelWindow window = callback.window;
                WindowManager.LayoutParams params;
                // From API 26, an app overlay window must use TYPE_APPLICATION_OVERLAY. The older
                // branch passes TYPE_SYSTEM_ALERT and adds no blur.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                            PixelFormat.TRANSLUCENT);
                } else {
                    params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                            PixelFormat.TRANSLUCENT);
                }
                params.windowAnimations = android.R.style.Animation_InputMethod;
                // Inflated with no parent, so the new view is unattached and passes the check
                // below.
                View promptView = ((LayoutInflater) window.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.layout_name_prompt, null, false);
                params.gravity = Gravity.CENTER;
                WindowManager windowManager = (WindowManager) window.context.getSystemService(Context.WINDOW_SERVICE);
                try {
                    // If addView throws, the error is printed and the buttons are still wired, but
                    // the prompt is not on screen.
                    if (promptView.getWindowToken() == null && promptView.getParent() == null) {
                        windowManager.addView(promptView, params);
                        promptView.callOnClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EditText nameInput = promptView.findViewById(R.id.destinationName);
                nameInput.setFocusable(true);
                // The same inflated view and name field are passed so the listener can reach the
                // typed name and the prompt.
                promptView.findViewById(R.id.yesCreate).setOnClickListener(new DialogClickListener(window, path, nameInput, promptView));
                promptView.findViewById(R.id.noCreate).setOnClickListener(new ActionClickListener(window, promptView));
                break;
            }
            default: {
                final MainPanelController panel = owner;
                // navigate back to the previous path.
                if (panel.currentDepth > 0 && !panel.pathHistory.isEmpty()) {
                    Log.e("Adapter Main Panels", "setFileManager: " + panel.currentDepth);
                    panel.navigateUp();
                } else {
                    Log.e("Adapter Main Panels", "setFileManager: " + panel.currentDepth);
                    // This is the fallback without history: "/storage/emulated/0" loads
                    // "/storage/emulated". The root "/" and relative paths get a toast instead.
                    if (panel.currentPath != null && panel.currentPath.startsWith("/") && !panel.currentPath.equals("/")) {
                        panel.loadDirectory(new File(panel.currentPath).getParent());
                    } else if (panel.currentPath != null) {
                        Toast.makeText(MainPanelController.appContext, R.string.err_already_at_file_root, Toast.LENGTH_LONG).show();
                    } else {
                        // A null path is only logged, and nothing is loaded.
                        Log.wtf("Adapter Main Panels", "currentDirectory is null!");
                    }
                }
            }
        }
    }
}
