/*
 * Serves the shortcut editor in three roles. As a result callback, mode 0 reports the
 * READ_CONTACTS state, and any other mode opens MapActivity with request code 5 once fine location
 * is held. As a click handler for the selected list, it removes the tapped item and refreshes that
 * list. As a native-ad listener, it shows the loaded ad in the editor's template.
 */
package app.shortcut.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import app.ui.appmenu.AppListAdapter;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.AddShortcutActivity;
import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.MapActivity;
import calnodex.sidebar.edge.panel.R;
import app.model.ShortcutItem;
import calnodex.sidebar.edge.panel.Utils.AdUtils.NativeTemplateStyle;
import com.google.android.gms.ads.nativead.NativeAd;

public final class ShortcutActivityCallback implements ActivityResultCallback<ActivityResult>, AppListAdapter.OnAppClickListener, NativeAd.OnNativeAdLoadedListener {
    /**
     * The mode is read only by onActivityResult; the click and ad callbacks ignore it.
     */
    public final int mode;
    public final AddShortcutActivity activity;

    public ShortcutActivityCallback(AddShortcutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        AddShortcutActivity addShortcutActivity = this.activity;
        switch (this.mode) {
            case 0:
                Toast.makeText(addShortcutActivity,
                        ContextCompat.checkSelfPermission(addShortcutActivity, "android.permission.READ_CONTACTS") == 0
                        ? addShortcutActivity.getString(R.string.permission_granted) : "Read Contacts permission denied",
                        Toast.LENGTH_SHORT).show();
                return;
            default:
                // The map opens only if ACCESS_FINE_LOCATION is granted when the result arrives;
                // otherwise a denial toast appears and nothing starts.
                if (ContextCompat.checkSelfPermission(addShortcutActivity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    addShortcutActivity.startActivityForResult(new Intent(addShortcutActivity, MapActivity.class), 5);
                } else {
                    Toast.makeText(addShortcutActivity, "Location permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override
    public void onItemClick(ShortcutItem shortcutItem, int position) {
        AddShortcutActivity addShortcutActivity = this.activity;
        // isEdited is set and onSelectionChanged is called before the item leaves the list.
        addShortcutActivity.isEdited = true;
        addShortcutActivity.onSelectionChanged();
        addShortcutActivity.selectedAdapter.isHidden = true;
        // remove drops the first equal item, while the position drives the adapter update.
        addShortcutActivity.selectedItems.remove(shortcutItem);
        addShortcutActivity.selectedAdapter.notifyItemRangeRemoved(position, 1);
        // The full refresh follows the ranged removal notice, so every row is rebound after the
        // remaining items shift.
        addShortcutActivity.selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        this.activity.binding.nativeAdTemplate.setVisibility(View.VISIBLE);
        // The styles are applied before the ad is set on the template.
        this.activity.binding.nativeAdTemplate.setStyles(new NativeTemplateStyle());
        this.activity.binding.nativeAdTemplate.setNativeAd(nativeAd);
    }
}
