/*
 * Handles the buttons on a panel row in the panel manager screen. Type 0 deletes the panel: it
 * drops every stored panel with the same name, saves the rest as JSON, removes the item from the
 * activity's list, refreshes the adapter and screen, and destroys any shown edge panel window.
 * Deletion is refused with a toast when the adapter holds one panel or fewer. Any other type opens
 * the editor activity matching the panel's name. Both branches expect the adapter's listener to be
 * an OverlayPanelsManagerActivity.PanelListener, since they cast it.
 */
package app.panel.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import app.model.PanelItem;
import app.overlay.EdgeHandleOverlay;
import app.overlay.EdgePanelWindow;
import app.prefs.CollectionStore;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Apps.InstalledAppsActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.AddShortcutActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.ToolsPanelSettingsActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.WhatsApp.EditWhatsAppPanelActivity;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

import java.util.ArrayList;
import java.util.Objects;

import com.google.gson.Gson;

public final class PanelActionListener implements View.OnClickListener {
    public final int type;
    public final PanelAdapter owner;
    public final PanelItem panel;
    public final int position;

    public PanelActionListener(PanelAdapter panelAdapter, PanelItem mItem, int position, int type) {
        this.type = type;
        this.owner = panelAdapter;
        this.panel = mItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Walks the stored list during deletion.
        int index = 0;
        switch (this.type) {
            case 0:
                PanelAdapter panelAdapter = this.owner;
                PanelItem mItem = this.panel;
                int position = this.position;
                PanelAdapter.Listener listener = panelAdapter.listener;
                int size = panelAdapter.items.size();
                OverlayPanelsManagerActivity.PanelListener panelListener = (OverlayPanelsManagerActivity.PanelListener) listener;
                // Keeps at least one panel; with one item or none the toast below is shown and
                // nothing is stored.
                if (size > 1) {
                    // The static prefs are set before loading so the edit below writes to the
                    // default shared preferences of the same activity.
                    CollectionStore.prefs = PreferenceManager.getDefaultSharedPreferences(panelListener.activity);
                    ArrayList<PanelItem> storedPanels = CollectionStore.loadWindows(panelListener.activity);
                    // Removes every entry whose name matches, not just the first. The decrement
                    // offsets the shift after a removal; for example names [A, B, A] deleting A go
                    // to [B, A] with index back at 0, then to [B].
                    while (index < storedPanels.size()) {
                        if (mItem.name.equals(storedPanels.get(index).name)) {
                            storedPanels.remove(storedPanels.get(index));
                            index--;
                        }
                        index++;
                    }
                    Gson gson = new Gson();
                    SharedPreferences.Editor edit = CollectionStore.prefs.edit();
                    // Remove and put share one editor, so the new JSON list replaces the old value
                    // when applied.
                    edit.remove("MyWindowsPref");
                    edit.putString("MyWindowsPref", gson.toJson(storedPanels));
                    edit.apply();
                    // The in-memory list is changed by object, while the stored list was filtered
                    // by name.
                    panelListener.activity.panels.remove(mItem);
                    panelListener.activity.panelAdapter.notifyItemRangeRemoved(position, 1);
                    panelListener.activity.panelAdapter.notifyDataSetChanged();
                    panelListener.activity.refreshPanels();
                    // Each missing link, overlay or panel window, just ends the handler without
                    // error.
                    EdgeHandleOverlay overlayWindow = OverlayService.overlayWindow;
                    if (overlayWindow != null) {
                        EdgePanelWindow panelWindow = overlayWindow.panel;
                        if (panelWindow != null) {
                            panelWindow.destroyPanel();
                            return;
                        }
                        return;
                    }
                    return;
                }
                OverlayPanelsManagerActivity activity = panelListener.activity;
                Toast.makeText(activity, activity.getString(R.string.one_panel_must_remains), Toast.LENGTH_SHORT).show();
                return;
            default:
                PanelAdapter adapter = this.owner;
                PanelItem panelItem = this.panel;
                // Starts at the largest char value, which matches none of the codes 0 to 4, so
                // unknown names open nothing.
                char screen = 65535;
                OverlayPanelsManagerActivity.PanelListener managerListener = (OverlayPanelsManagerActivity.PanelListener) adapter.listener;
                // Throws NullPointerException if the adapter's listener or the panel name is null.
                Objects.requireNonNull(managerListener);
                String name = panelItem.name;
                Objects.requireNonNull(name);
                switch (name) {
                    case "Contacts":
                        screen = 0;
                        break;
                    case "Shortcuts":
                        screen = 1;
                        break;
                    case "Tools":
                        screen = 2;
                        break;
                    case "Applications":
                        screen = 3;
                        break;
                    case "WhatsApp":
                        screen = 4;
                        break;
                    default:
                        break;
                }
                Intent mIntent = null;
                // Each code maps to one editor activity; for example "Tools" gives 2, which opens
                // ToolsPanelSettingsActivity.
                if (screen != 0) {
                    if (screen != 1) {
                        if (screen != 2) {
                            if (screen != 3) {
                                if (screen == 4) {
                                    mIntent = new Intent(managerListener.activity, EditWhatsAppPanelActivity.class);
                                }
                            } else {
                                mIntent = new Intent(managerListener.activity, InstalledAppsActivity.class);
                            }
                        } else {
                            mIntent = new Intent(managerListener.activity, ToolsPanelSettingsActivity.class);
                        }
                    } else {
                        mIntent = new Intent(managerListener.activity, AddShortcutActivity.class);
                    }
                } else {
                    mIntent = new Intent(managerListener.activity, EditContactsPanelActivity.class);
                }
                // Stays null only for names outside the five listed, in which case the click does
                // nothing.
                if (mIntent != null) {
                    // The new-task flag is added before the activity is started.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    managerListener.activity.startActivity(mIntent);
                    return;
                }
                return;
        }
    }
}
