/*
 * Handles the home and back toolbar buttons by mode. Mode 0 shows a toast and calls the owner's
 * openRootDirectory. Any other mode goes back through navigateUp when history exists, or else to
 * the parent of an absolute currentPath, with a toast at "/" and a log line for a null path.
 */
package app.panel;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import calnodex.sidebar.edge.panel.R;

import java.io.File;

/**
 * File-navigation toolbar home and up button click callback.
 */
public final class UpNavigationClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; only 0 opens the home directory.
     */
    public final int mode;

    public final MainPanelController owner;

    /**
     * Mode:
     * 0: Open home call
     * Default: Navigate back call
     */
    public UpNavigationClickListener(final MainPanelController owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                final MainPanelController panel = owner;
                Toast.makeText(MainPanelController.appContext, "Home Directory", Toast.LENGTH_LONG).show();
                panel.openRootDirectory();
                break;
            }
            default: {
                final MainPanelController panel = owner;
                // navigate back to the previous path.
                if (panel.currentDepth > 0 && !panel.pathHistory.isEmpty()) {
                    panel.navigateUp();
                } else {
                    if (panel.currentPath != null && panel.currentPath.startsWith("/") && !panel.currentPath.equals("/")) {
                        // Example: "/sdcard/Music" loads "/sdcard".
                        panel.loadDirectory(new File(panel.currentPath).getParent());
                    } else if (panel.currentPath != null) {
                        Toast.makeText(MainPanelController.appContext, R.string.err_already_at_file_root, Toast.LENGTH_LONG).show();
                    } else {
                        Log.wtf("Adapter Main Panels", "currentDirectory is null!");
                    }
                }
            }
        }
    }
}
