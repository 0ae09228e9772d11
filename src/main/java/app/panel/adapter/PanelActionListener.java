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

/**
 * Type 0 deletes the panel; any other value opens that panel's edit screen.
 */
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
        int i = 0;
        switch (this.type) {
            case 0:
                PanelAdapter panelAdapter = this.owner;
                PanelItem mItem = this.panel;
                int position = this.position;
                PanelAdapter.Listener listener = panelAdapter.listener;
                int size = panelAdapter.items.size();
                OverlayPanelsManagerActivity.PanelListener listener2 = (OverlayPanelsManagerActivity.PanelListener) listener;
                // At least one panel must remain; with only one left, just a toast is shown.
                if (size > 1) {
                    // CollectionStore.prefs is the store edited below.
                    CollectionStore.prefs = PreferenceManager.getDefaultSharedPreferences(listener2.activity);
                    ArrayList<PanelItem> arrayList = CollectionStore.loadWindows(listener2.activity);
                    while (i < arrayList.size()) {
                        // Stored entries are matched to the clicked item by name, not by identity.
                        if (mItem.name.equals(arrayList.get(i).name)) {
                            arrayList.remove(arrayList.get(i));
                            i--;
                        }
                        i++;
                    }
                    Gson json = new Gson();
                    SharedPreferences.Editor edit = CollectionStore.prefs.edit();
                    // The whole list is written back as a single string under "MyWindowsPref".
                    edit.remove("MyWindowsPref");
                    edit.putString("MyWindowsPref", json.toJson(arrayList));
                    edit.apply();
                    // The in-memory list drops the item itself; position is the index captured at
                    // bind time.
                    listener2.activity.panels.remove(mItem);
                    listener2.activity.panelAdapter.notifyItemRangeRemoved(position, 1);
                    listener2.activity.panelAdapter.notifyDataSetChanged();
                    listener2.activity.refreshPanels();
                    // A running overlay's panel window is destroyed after the change; if there is
                    // none, nothing else happens.
                    EdgeHandleOverlay overlayWindow = OverlayService.overlayWindow;
                    if (overlayWindow != null) {
                        EdgePanelWindow testWindow = overlayWindow.panel;
                        if (testWindow != null) {
                            testWindow.destroyPanel();
                            return;
                        }
                        return;
                    }
                    return;
                }
                OverlayPanelsManagerActivity activity = listener2.activity;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.getString(R.string.one_panel_must_remains), 0).show();
                return;
            default:
                PanelAdapter panelAdapter2 = this.owner;
                PanelItem mItem2 = this.panel;
                // 65535 means no match, so a name outside the cases below opens nothing.
                char c2 = 65535;
                OverlayPanelsManagerActivity.PanelListener listener3 = (OverlayPanelsManagerActivity.PanelListener) panelAdapter2.listener;
                Objects.requireNonNull(listener3);
                String str = mItem2.name;
                // A null name throws here, before the switch.
                Objects.requireNonNull(str);
                // Matching is case-sensitive.
                switch (str) {
                    case "Contacts":
                        c2 = 0;
                        break;
                    case "Shortcuts":
                        c2 = 1;
                        break;
                    case "Tools":
                        c2 = 2;
                        break;
                    case "Applications":
                        c2 = 3;
                        break;
                    case "WhatsApp":
                        c2 = 4;
                        break;
                    default:
                        break;
                }
                Intent mIntent = null;
                if (c2 != 0) {
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 3) {
                                if (c2 == 4) {
                                    mIntent = new Intent(listener3.activity, EditWhatsAppPanelActivity.class);
                                }
                            } else {
                                mIntent = new Intent(listener3.activity, InstalledAppsActivity.class);
                            }
                        } else {
                            mIntent = new Intent(listener3.activity, ToolsPanelSettingsActivity.class);
                        }
                    } else {
                        mIntent = new Intent(listener3.activity, AddShortcutActivity.class);
                    }
                } else {
                    mIntent = new Intent(listener3.activity, EditContactsPanelActivity.class);
                }
                if (mIntent != null) {
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                    mIntent.addFlags(268435456);
                    listener3.activity.startActivity(mIntent);
                    return;
                }
                return;
        }
    }
}
