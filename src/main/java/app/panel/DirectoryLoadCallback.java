/*
 * Applies the result of a directory load to the file list UI and then updates the navigation
 * history. A non-empty list is copied, sorted and shown through a new DestinationController whose
 * clicks go to a PanelCallback. A null or empty list hides the list and shows the empty-directory
 * text. The list views are static on MainPanelController, while the adapter, history map and depth
 * live on the owner.
 */
package app.panel;

import static app.panel.MainPanelController.appContext;
import static app.panel.MainPanelController.emptyDirText;
import static app.panel.MainPanelController.fileListView;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.controller.DestinationController;
import app.callback.PanelCallback;
import app.overlay.EdgePanelWindow;
import app.ui.toolspanel.ToolsPanelAdapter;
import app.model.DestinationItem;
import navigation.HistoryEntry;
import app.callback.ResultCallback;

public final class DirectoryLoadCallback implements ResultCallback<ArrayList<DestinationItem>>, ToolsPanelAdapter.ClickListener {

    /**
     * onResult casts this to PanelAdapter, so the owner must be one when a result arrives.
     */
    public final Object owner;
    /**
     * Used only in log messages.
     */
    public final Object path;

    public DirectoryLoadCallback(final EdgePanelWindow owner, final PanelAdapter.ToolsHolder path) {
        this.owner = owner;
        this.path = path;
    }

    public DirectoryLoadCallback(final MainPanelController owner, final String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onResult(final ArrayList<DestinationItem> list) {
        final PanelAdapter panel = (PanelAdapter) owner;

        if (list != null && !list.isEmpty()) {
            // Sorting the copy leaves the caller's list in its original order.
            final ArrayList<DestinationItem> copy = new ArrayList<>(list);
            Log.e("Adapter Main Panels", "loadDirectory:index 0 of list " + list.get(0).name);
            fileListView.setVisibility(View.VISIBLE);
            panel.errorLayout.setVisibility(View.GONE);
            emptyDirText.setVisibility(View.GONE);
            Log.e("Adapter Main Panels", "loadDirectory: new Adapter is attached: " + path);
            Collections.sort(copy);
            panel.fileListAdapter = new DestinationController(copy, panel, appContext);
            fileListView.setAdapter(panel.fileListAdapter);
            panel.fileListAdapter.clickCallback = new PanelCallback(panel);
        } else {
            Log.e("Adapter Main Panels", "loadDirectory: Empty Directory: " + path);
            fileListView.setVisibility(View.GONE);
            panel.errorLayout.setVisibility(View.GONE);
            emptyDirText.setVisibility(View.VISIBLE);
        }
        // A missing history map is created here, with the depth set to 0.
        if (panel.pathHistory == null) {
            panel.pathHistory = new HashMap<>();
            panel.currentDepth = 0;
        }
        HistoryEntry previous = panel.pathHistory.get(panel.currentDepth);
        // A new entry is stored only when the current depth already has one with a different path.
        // Example: depth 0 holds "/a" and currentPath is "/a/b", so key 0 is overwritten with
        // "/a/b" and the depth becomes 1.
        if (previous != null && !previous.path.equals(panel.currentPath)) {
            panel.pathHistory.put(panel.currentDepth++, new HistoryEntry(panel.currentPath));
            Log.e("Adapter Main Panels", "historyCounter: " + panel.currentDepth);
        }
    }
}
