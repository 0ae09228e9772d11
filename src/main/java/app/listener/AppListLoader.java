/*
 * Fills the WhatsApp panel editor's shortcut grid on the main thread. Action 0 posts a new loader
 * with action 1 to the main looper, so it can be started from any thread. Any other action queries
 * the activities that handle CREATE_SHORTCUT, keeps those of the two WhatsApp packages, and sets
 * up the RecyclerView. It writes the activity's shortcutList, shortcutAdapter and views directly,
 * then installs the click callback and calls onShortcutsLoaded.
 */
package app.listener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.appmenu.ShortcutAdapter;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.WhatsApp.EditWhatsAppPanelActivity;

import java.util.List;

public final class AppListLoader implements Runnable {

    public final int action; // 0 posts the loading to the main thread, any other value loads the list
    public final EditWhatsAppPanelActivity activity;

    public AppListLoader(EditWhatsAppPanelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // A fresh instance is posted because action is final and this one must keep it.
                new Handler(Looper.getMainLooper()).post(new AppListLoader(activity, 1));
                break;
            }
            default: {
                // Collect the shortcut activities of WhatsApp and WhatsApp Business
                activity.shortcutList.clear();
                Intent intent = new Intent("android.intent.action.CREATE_SHORTCUT");
                PackageManager packageManager = activity.getPackageManager();
                List<ResolveInfo> allShortcuts = packageManager.queryIntentActivities(intent, 0);

                for (ResolveInfo resolveInfo : allShortcuts) {
                    // Exact package-name matches keep only com.whatsapp and com.whatsapp.w4b;
                    // shortcuts from every other app are dropped.
                    if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.whatsapp") ||
                            resolveInfo.activityInfo.applicationInfo.packageName.equals("com.whatsapp.w4b")) {
                        activity.shortcutList.add(resolveInfo);
                    }
                }

                // Set the layout manager for the RecyclerView
                activity.binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                // The adapter is built over the activity's filtered list.
                activity.shortcutAdapter = new ShortcutAdapter(activity.shortcutList, activity, false);
                activity.binding.recyclerView.setAdapter(activity.shortcutAdapter);
                activity.binding.recyclerView.setNestedScrollingEnabled(false);

                // Handle empty state visibility
                if (activity.shortcutList.isEmpty()) {
                    activity.binding.emptyText.setVisibility(View.VISIBLE);
                    activity.binding.emptyImage.setVisibility(View.VISIBLE);
                    activity.binding.recyclerView.setVisibility(View.GONE);
                } else {
                    activity.binding.emptyText.setVisibility(View.GONE);
                    activity.binding.emptyImage.setVisibility(View.GONE);
                    activity.binding.recyclerView.setVisibility(View.VISIBLE);
                }

                // Installed after the adapter is attached; PanelAdCallbacks applies the item limit
                // and the click-count rule.
                activity.shortcutAdapter.itemClickListener = new PanelAdCallbacks(activity, 1);
                activity.onShortcutsLoaded();
                break;
            }
        }
    }
}
