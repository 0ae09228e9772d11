/*
 * One click listener shared by five list adapters. Each constructor records a kind from 0 to 4 for
 * its adapter type, plus the adapter, the row item and the row position at bind time, and onClick
 * casts owner and item back according to kind. Kinds 0 and 1 move apps between the installed and
 * selected lists of InstalledAppsActivity. Kind 2 hides the overlay panel and places a phone call.
 * Kind 3 hands a chosen song to PanelAdapter's static player state and closes the song list, and
 * kind 4 forwards to the shortcut adapter's own listener.
 */
package app.installed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.AdCallback;
import app.listeners.ActivityCallbacks;
import app.model.AppItem;
import model.Contact;
import app.model.ShortcutItem;
import app.model.SongItem;
import app.overlay.EdgePanelWindow;
import app.panel.OverlayRefreshTask;
import app.panel.PanelAdapter;
import app.panel.SongListOption;
import app.ui.appmenu.ShortcutAdapter;
import app.ui.toolspanel.SongListAdapter;

import contacts.panel.OverlayContactsAdapter;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Apps.InstalledAppsActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.ToolsPanels.SongListActivity;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the onClick branch and so how owner and item are cast. Only the constructors set it.
     */
    public final int kind;
    public final Object owner;
    public final Object item;
    public final int position;

    @Override
    public final void onClick(View v) {
        int index = 0;
        switch (this.kind) {
            case 0:
                SelectableAppsAdapter owner = (SelectableAppsAdapter) this.owner;
                AppItem item = (AppItem) this.item;
                int position = this.position;
                // Kind 0 removes an app from the selected list. The listener must be an
                // ActivityCallbacks or the cast throws.
                InstalledAppsActivity activity = ((ActivityCallbacks) owner.listener).activity;
                activity.isEdited = true;
                activity.selectedAdapter.selected = true;
                // Removes by equality, not by position, so the first equal item goes even if the
                // stored position is stale. The position is used only for the notify calls.
                activity.selectedApps.remove(item);
                activity.selectedAdapter.notifyItemRangeRemoved(position, 1);
                RecyclerView.Adapter selectedAdapter = activity.selectedAdapter;
                // Rows below the removed one moved up but their handlers still hold old positions,
                // so this range change rebinds them with fresh ClickHandlers. Example: with five
                // items, removing position 2 leaves size 4, so positions 2 to 5 are marked
                // changed.
                selectedAdapter.notifyItemRangeChanged(position, activity.selectedApps.size());
                activity.selectedAdapter.notifyDataSetChanged();
                activity.updateSelectedView();
                activity.updateDoneButton();
                return;
            case 1:
                AppListAdapter appListAdapter = (AppListAdapter) this.owner;
                PackageInfo packageInfo = (PackageInfo) this.item;
                int packagePosition = this.position;
                InstalledAppsActivity installedAppsActivity = ((ActivityCallbacks) appListAdapter.listener).activity;
                // Kind 1 adds an installed app to the selected list. The count grows on each add
                // and is not reset anywhere in this method.
                installedAppsActivity.addClickCount++;
                Log.e("TAG", "getInstalledApps: addClickCount" + installedAppsActivity.addClickCount);
                // The label is loaded now and kept as text in the new AppItem.
                AppItem appItem = new AppItem(String.valueOf(packageInfo.applicationInfo.loadLabel(installedAppsActivity.getPackageManager())), packageInfo.packageName);
                installedAppsActivity.isEdited = true;
                installedAppsActivity.selectedAdapter.selected = true;
                installedAppsActivity.updateDoneButton();
                // Same pattern as kind 0: remove by equality, then notify so the rows that moved
                // are rebound with current positions.
                installedAppsActivity.installedApps.remove(packageInfo);
                installedAppsActivity.installedAdapter.notifyItemRangeRemoved(packagePosition, 1);
                RecyclerView.Adapter installedAdapter = installedAppsActivity.installedAdapter;
                installedAdapter.notifyItemRangeChanged(packagePosition, installedAppsActivity.installedApps.size());
                installedAppsActivity.installedAdapter.notifyDataSetChanged();
                if (!installedAppsActivity.selectedApps.isEmpty()) {
                    // drop an existing entry for the same package before adding it again
                    while (true) {
                        if (index >= installedAppsActivity.selectedApps.size()) {
                            break;
                        } else if (appItem.packageName.equals(installedAppsActivity.selectedApps.get(index).packageName)) {
                            Log.e("TAG", "removeItem: ");
                            installedAppsActivity.selectedApps.remove(index);
                            installedAppsActivity.selectedAdapter.notifyDataSetChanged();
                            break;
                        } else {
                            index++;
                        }
                    }
                    // Any earlier entry for the package is already gone, so the package ends up
                    // once, at the end. Example: selected is [x, y] and y is added; the scan
                    // removes index 1, and the new y is inserted at index 1.
                    installedAppsActivity.selectedApps.add(appItem);
                    installedAppsActivity.selectedAdapter.notifyItemInserted(installedAppsActivity.selectedApps.size() - 1);
                } else {
                    // An empty list needs no scan, and the new item lands at index 0.
                    installedAppsActivity.selectedApps.add(appItem);
                    RecyclerView.Adapter addedAdapter = installedAppsActivity.selectedAdapter;
                    addedAdapter.notifyItemInserted(0);
                }
                // Fires only on exactly the tenth add, not on later ones.
                if (installedAppsActivity.addClickCount == 10) {
                    installedAppsActivity.handleClickCount(true);
                    return;
                }
                return;
            case 2:
                OverlayContactsAdapter contactsAdapter = (OverlayContactsAdapter) this.owner;
                Contact contact = (Contact) this.item;
                PanelAdapter.ContactsHolder holder = (PanelAdapter.ContactsHolder) ((AdCallback) contactsAdapter.listener).target;
                // Kind 2 hides the panel before the call starts, even if the call then fails.
                EdgePanelWindow panelWindow = OverlayService.overlayWindow.panel;
                if (panelWindow != null) {
                    panelWindow.hidePanel();
                }
                try {
                    // ACTION_CALL dials straight away and needs the phone-call permission. Without
                    // it startActivity throws and the catch below runs.
                    Intent callIntent = new Intent("android.intent.action.CALL");
                    callIntent.setData(Uri.parse("tel:" + contact.number));
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PanelAdapter.appContext.startActivity(callIntent);
                    return;
                } catch (Exception ex) {
                    Toast.makeText(PanelAdapter.appContext, "Please allow phone call permission", Toast.LENGTH_SHORT).show();
                    // After the toast, OverlayRefreshTask runs with the contacts holder on the
                    // main thread one second later.
                    new Handler(Looper.getMainLooper()).postDelayed(new OverlayRefreshTask(holder), 1000L);
                    ex.printStackTrace();
                    return;
                }
            case 3:
                SongListAdapter songListAdapter = (SongListAdapter) this.owner;
                SongItem songItem = (SongItem) this.item;
                int songPosition = this.position;
                SongListAdapter.SongClickListener songClickListener = songListAdapter.listener;
                ArrayList<SongItem> songs = songListAdapter.songs;
                // Kind 3: the song-list listener must be an AdCallback whose target is the
                // SongListActivity.
                Activity songListActivity = (SongListActivity) ((AdCallback) songClickListener).target;
                if (songs != null || songItem != null) {
                    try {
                        SongListActivity.Listener dataPassListener = SongListActivity.dataPassListener;
                        String title = songItem.title;
                        String path = songItem.path;
                        // The static data-pass listener must be a SongListOption. Its enabled flag
                        // decides whether the panel is shown again once the song is attached.
                        SongListOption option = (SongListOption) dataPassListener;
                        Log.e("TAG", "onDataPass: ");
                        // A song with no path is not attached, but the list and index below are
                        // still stored and the activity still closes.
                        if (path != null) {
                            PanelAdapter.currentSongName = title;
                            PanelAdapter.attachMusic(title, path, PanelAdapter.musicView);
                            if (option.enabled) {
                                OverlayService.overlayWindow.panel.showPanel();
                            }
                        }
                        PanelAdapter.songs = songs;
                        PanelAdapter.currentSongIndex = songPosition;
                        songListActivity.finish();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // Any kind other than 0 to 3 lands here. Only the kind 4 constructor pairs with
                // this owner type.
                app.ui.appmenu.AppListAdapter shortcutAdapter = (app.ui.appmenu.AppListAdapter) this.owner;
                ShortcutItem shortcutItem = (ShortcutItem) this.item;
                int shortcutPosition = this.position;
                shortcutAdapter.appClickListener.onItemClick(shortcutItem, shortcutPosition);
                return;
        }
    }

    /**
     * Each constructor fixes kind for its owner type, so the casts in onClick match the
     * constructor that was used.
     */
    public ClickHandler(SelectableAppsAdapter selectableAppsAdapter, AppItem appItem, int position) {
        this.kind = 0;
        this.owner = selectableAppsAdapter;
        this.item = appItem;
        this.position = position;
    }

    public ClickHandler(AppListAdapter appListAdapter, PackageInfo packageInfo, int position) {
        this.kind = 1;
        this.owner = appListAdapter;
        this.item = packageInfo;
        this.position = position;
    }

    public ClickHandler(OverlayContactsAdapter contactsAdapter, Contact contact, int position) {
        this.kind = 2;
        this.owner = contactsAdapter;
        this.item = contact;
        this.position = position;
    }

    public ClickHandler(SongListAdapter songListAdapter, SongItem songItem, int position) {
        this.kind = 3;
        this.owner = songListAdapter;
        this.item = songItem;
        this.position = position;
    }

    public ClickHandler(app.ui.appmenu.AppListAdapter shortcutAdapter, ShortcutItem shortcutItem, int position) {
        this.kind = 4;
        this.owner = shortcutAdapter;
        this.item = shortcutItem;
        this.position = position;
    }
}
