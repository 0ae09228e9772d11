/*
 * One click listener type serves two lists, chosen by the constructor that builds it. In the
 * panels manager, a click on a panel's add button saves the panel to the stored collection, tears
 * down the live overlay panel and refreshes the list. The file manager instead first asks for file
 * access, and the soft keys panel first needs device admin rights. In the tools panel, a click
 * selects a tool: the panel header shows its name, only that tool's layout stays visible, and the
 * adapter's selected position moves to the clicked row.
 */
package app.settings.listeners;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.overlay.EdgeHandleOverlay;
import app.overlay.EdgePanelWindow;
import app.panel.DirectoryLoadCallback;
import app.panel.PanelAdapter;
import app.prefs.CollectionStore;
import app.ui.toolspanel.ToolsPanelAdapter;
import tools.CalculatorViews;
import calnodex.sidebar.edge.panel.Activities.Settings.OverlayPanelsManagerActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.MyAdminReceiver;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;
import app.model.PanelItem;

import java.util.ArrayList;

public final class PanelClickListener implements View.OnClickListener {
    // 0: add a panel in the panels manager, otherwise: select a tool in the tools panel
    public final int mode;
    /**
     * Holds a PanelsAdapter in mode 0 and a ToolsPanelAdapter otherwise. The casts in onClick rely
     * on the constructor having set the matching mode.
     */
    public final Object adapter;
    public final Object holder;
    /**
     * The panel name string in mode 0, a PanelItem otherwise.
     */
    public final Object item;
    /**
     * The icon value in mode 0; otherwise, the row position at the time the listener was made.
     */
    public final int index;

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            ToolsPanelAdapter toolsPanelAdapter = (ToolsPanelAdapter) this.adapter;
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.holder;
            int clickedPosition = this.index;
            PanelItem panelItem = (PanelItem) this.item;
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder is no
            // longer bound to an adapter item, and the click is then ignored.
            int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition != -1) {
                // Redraws the previously selected row so it can drop its selected look; the
                // clicked row is redrawn after selectedPosition moves below.
                toolsPanelAdapter.notifyItemRangeChanged(toolsPanelAdapter.selectedPosition, 1);
                // Reselecting the same tool skips the header and layout work, but both notify
                // calls still run.
                if (toolsPanelAdapter.selectedPosition != clickedPosition) {
                    // The adapter's listener must be a DirectoryLoadCallback whose owner is the
                    // panel window and whose path is the tools holder; any other type makes these
                    // casts throw ClassCastException.
                    DirectoryLoadCallback directoryLoadCallback = (DirectoryLoadCallback) toolsPanelAdapter.listener;
                    EdgePanelWindow edgePanelWindow = (EdgePanelWindow) directoryLoadCallback.owner;
                    PanelAdapter.ToolsHolder toolsHolder = (PanelAdapter.ToolsHolder) directoryLoadCallback.path;
                    edgePanelWindow.panelNameText.setVisibility(View.VISIBLE);
                    edgePanelWindow.panelNameText.setText(panelItem.name);
                    // While a tool is shown, the header shows its name and the edit button is
                    // hidden.
                    edgePanelWindow.editButton.setVisibility(View.GONE);
                    // Without a tools holder, only the header changes.
                    if (toolsHolder != null) {
                        ArrayList toolLayouts = new ArrayList();
                        CalculatorViews binding = toolsHolder.binding;
                        RelativeLayout calculatorLayout = binding.calculatorLayout;
                        RelativeLayout torchLayout = binding.torchLayout;
                        RelativeLayout aboutPhoneLayout = binding.aboutLayout;
                        RelativeLayout rulerLayout = binding.rulerContainer;
                        toolLayouts.add(calculatorLayout);
                        toolLayouts.add(torchLayout);
                        toolLayouts.add(aboutPhoneLayout);
                        toolLayouts.add(rulerLayout);
                        // Every tool layout is hidden first, so at most one is visible after the
                        // switch below.
                        for (int i = 0; i < toolLayouts.size(); i++) {
                            ((View) toolLayouts.get(i)).setVisibility(View.GONE);
                        }
                        // Show only the layout of the selected tool
                        String toolName = panelItem.name;
                        switch (toolName) {
                            case "Ruler":
                                toolsHolder.binding.rulerContainer.setVisibility(View.VISIBLE);
                                break;
                            case "Torch":
                                toolsHolder.binding.torchLayout.setVisibility(View.VISIBLE);
                                break;
                            case "Calculator":
                                toolsHolder.binding.calculatorLayout.setVisibility(View.VISIBLE);
                                break;
                            case "About phone":
                                toolsHolder.binding.aboutLayout.setVisibility(View.VISIBLE);
                                break;
                            // A name outside these four leaves all tool layouts hidden.
                            default:
                                break;
                        }
                    }
                }
                // The selection comes from the current adapter position, not the stored index. For
                // example, if a row is bound at 3 and an item is then inserted above it,
                // selectedPosition becomes 4.
                int selectedPosition = viewHolder.getAdapterPosition();
                toolsPanelAdapter.selectedPosition = selectedPosition;
                toolsPanelAdapter.notifyItemRangeChanged(selectedPosition, 1);
            }
        } else {
            OverlayPanelsManagerActivity.PanelsAdapter panelsAdapter = (OverlayPanelsManagerActivity.PanelsAdapter) this.adapter;
            OverlayPanelsManagerActivity.PanelsAdapter.PanelHolder panelHolder = (OverlayPanelsManagerActivity.PanelsAdapter.PanelHolder) this.holder;
            String panelName = (String) this.item;
            int icon = this.index;
            // The add button is disabled once a panel has been added, so a click on a disabled
            // button does nothing.
            if (panelHolder.addButton.isEnabled()) {
                // The third argument marks the new panel as enabled.
                PanelItem panelItem = new PanelItem(panelName, icon, true);
                if (panelName.equals("File Manager")) {
                    OverlayPanelsManagerActivity activity = panelsAdapter.activity;
                    // A copy of the item is parked on the activity while file access is requested;
                    // nothing is saved on this path.
                    activity.pendingPanel = new PanelItem(panelItem.name, panelItem.icon, panelItem.enabled);
                    activity.requestFileAccess(panelHolder);
                } else if (panelItem.name.equals("SoftKeys")) {
                    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) panelsAdapter.activity.getSystemService("device_policy");
                    ComponentName componentName = new ComponentName(panelsAdapter.activity, MyAdminReceiver.class);
                    // If the admin receiver is not active, the system activation screen opens. The
                    // add button stays enabled, so the user can try again.
                    if (!devicePolicyManager.isAdminActive(componentName)) {
                        Log.e("TAG", "SoftKeys: ask to be in admin");
                        Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
                        intent.putExtra("android.app.extra.DEVICE_ADMIN", componentName);
                        intent.putExtra("android.app.extra.ADD_EXPLANATION", panelsAdapter.activity.getString(R.string.enable_admin_access));
                        panelsAdapter.activity.startActivity(intent);
                    } else {
                        Log.e("TAG", "SoftKeys: in admin already");
                        CollectionStore.saveWindow(panelItem, panelsAdapter.activity);
                        EdgeHandleOverlay edgeHandleOverlay = OverlayService.overlayWindow;
                        if (edgeHandleOverlay != null) {
                            edgeHandleOverlay.panel.destroyPanel();
                        }
                        // Disabling the button and dimming it to half alpha is what the isEnabled
                        // check above uses to block a second add.
                        panelHolder.addButton.setEnabled(false);
                        panelHolder.addButton.setClickable(false);
                        panelHolder.addButton.setAlpha(0.5f);
                    }
                } else {
                    CollectionStore.saveWindow(panelItem, panelsAdapter.activity);
                    EdgeHandleOverlay overlay = OverlayService.overlayWindow;
                    if (overlay != null) {
                        overlay.panel.destroyPanel();
                    }
                    panelHolder.addButton.setEnabled(false);
                    panelHolder.addButton.setClickable(false);
                    panelHolder.addButton.setAlpha(0.5f);
                }
                // The list refreshes on every path, including the file access and admin request
                // paths where nothing was saved yet.
                panelsAdapter.activity.refreshPanels();
            }
        }
    }

    /**
     * Mode 0 constructor, for the add button of a row in the panels manager.
     */
    public PanelClickListener(OverlayPanelsManagerActivity.PanelsAdapter panelsAdapter, OverlayPanelsManagerActivity.PanelsAdapter.PanelHolder panelHolder, String panelName, int icon) {
        this.mode = 0;
        this.adapter = panelsAdapter;
        this.holder = panelHolder;
        this.item = panelName;
        this.index = icon;
    }

    /**
     * Mode 1 constructor, for a row of the tools panel.
     */
    public PanelClickListener(ToolsPanelAdapter toolsPanelAdapter, RecyclerView.ViewHolder viewHolder, int position, PanelItem panelItem) {
        this.mode = 1;
        this.adapter = toolsPanelAdapter;
        this.holder = viewHolder;
        this.index = position;
        this.item = panelItem;
    }
}
