/*
 * Long-pressing a panel app tile hides the panel and opens the system app-details settings screen
 * for that tile's package.
 */
package app.installed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.model.AppItem;
import app.panel.PanelAdapter;

public final class AppLongClickListener implements View.OnLongClickListener {
    public final AppItemAdapter holder;
    public final AppItem item;

    @Override
    public final boolean onLongClick(View view) {
        AppItemAdapter appItemAdapter = this.holder;
        AppItem appItem = this.item;
        // Throws ClassCastException unless the adapter's listener is the panel's AppItemCallbacks.
        PanelAdapter.AppsHolder.AppItemCallbacks callbacks =
                (PanelAdapter.AppsHolder.AppItemCallbacks) appItemAdapter.listener;
        callbacks.holder.panel.rootView.setVisibility(View.GONE);
        String packageName = appItem.packageName;
        // With a null shared context the panel is still hidden but nothing opens.
        if (PanelAdapter.appContext != null) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + packageName));
            // NEW_TASK is required to start an activity from a non-activity context. The other two
            // flags keep the settings screen out of history and recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            PanelAdapter.appContext.startActivity(intent);
        }
        // Consumes the long press, so the tap listener does not also fire.
        return true;
    }

    public AppLongClickListener(AppItemAdapter appItemAdapter, AppItem appItem) {
        this.holder = appItemAdapter;
        this.item = appItem;
    }
}
