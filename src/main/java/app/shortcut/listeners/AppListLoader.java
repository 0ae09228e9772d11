/*
 * Fills the shortcut picker with the activities that answer the CREATE_SHORTCUT action and routes
 * taps on them to AppSelectionListener. Mode 0 only hands the work to the main thread by posting a
 * copy of itself in mode 1. Any other mode clears and reloads the activity's shortcut list, builds
 * a two-column grid adapter over it, and finally calls onShortcutsLoaded.
 */
package app.shortcut.listeners;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.appmenu.ShortcutAdapter;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.AddShortcutActivity;

public final class AppListLoader implements Runnable {
    /**
     * With 0 the loader posts to the main looper; every other value does the loading directly on
     * the calling thread.
     */
    public final int mode;
    public final AddShortcutActivity activity;

    public AppListLoader(AddShortcutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Loading itself runs as a second step on the main thread.
                new Handler(Looper.getMainLooper()).post(new AppListLoader(this.activity, 1));
                return;
            default:
                // Clearing first keeps a repeated load from listing each activity twice.
                this.activity.shortcutActivities.clear();
                Intent intent = new Intent("android.intent.action.CREATE_SHORTCUT");
                for (ResolveInfo resolveInfo : this.activity.getPackageManager().queryIntentActivities(intent, 0)) {
                    // Entries whose label equals "Gmail label" are left out of the picker.
                    if (!resolveInfo.loadLabel(this.activity.getPackageManager()).equals("Gmail label")) {
                        this.activity.shortcutActivities.add(resolveInfo);
                    }
                }
                this.activity.binding.shortcutList.setLayoutManager(new GridLayoutManager(this.activity, 2));
                AddShortcutActivity addShortcutActivity = this.activity;
                addShortcutActivity.shortcutAdapter = new ShortcutAdapter(addShortcutActivity.shortcutActivities, addShortcutActivity, false);
                this.activity.binding.shortcutList.setAdapter(this.activity.shortcutAdapter);
                this.activity.binding.shortcutList.setNestedScrollingEnabled(false);
                // The click listener is set after the adapter exists and before onShortcutsLoaded,
                // so taps reach AppSelectionListener.
                this.activity.shortcutAdapter.itemClickListener = new AppSelectionListener(this.activity, 1);
                this.activity.onShortcutsLoaded();
                return;
        }
    }
}
