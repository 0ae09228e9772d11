/*
 * Shows the apps currently chosen for the panel, each row with a label, an icon and an action
 * button. The constructor snapshots installed packages and the icon-shape setting. Each bind looks
 * the icon up in that snapshot, sets the action image from the selected flag, and gives the button
 * a kind 0 ClickHandler that removes the row's app from the activity's list.
 */
package app.installed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemViewOverlayContactsBinding;
import app.model.AppItem;
import app.prefs.PanelSettings;

import com.google.android.material.shape.ShapeAppearanceModel;

import calnodex.sidebar.edge.panel.R;

import java.util.ArrayList;
import java.util.List;

import list.sort.ListDragCallback;

public class SelectableAppsAdapter extends RecyclerView.Adapter implements ListDragCallback.ListSortable {
    public SelectionListener listener;
    public final Context context;
    public final ArrayList<AppItem> items;
    public boolean circleIcons;
    /**
     * Switches the action image: false shows a check mark, true a cancel mark. ClickHandler kinds
     * 0 and 1 set it to true on the activity's selected adapter and then notify that adapter.
     */
    public boolean selected;
    /**
     * Taken once in the constructor, so packages installed later show no icon here.
     */
    public List<PackageInfo> installedPackages;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding supplies the label, appIcon and actionIcon views used in bind.
        return new SelectableAppHolder(ItemViewOverlayContactsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Scans every installed package on each bind. A package missing from the snapshot sets no
     * drawable, so the icon view is left empty rather than with whatever it already had.
     */
    public final void applyAppIcon(SelectableAppsAdapter.SelectableAppHolder holder, String packageName) {
        holder.binding.appIcon.setImageDrawable(null);
        for (PackageInfo packageInfo : installedPackages) {
            if (packageName.equals(String.valueOf(packageInfo.packageName))) {
                holder.binding.appIcon.setImageDrawable(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectableAppHolder holder = (SelectableAppHolder) viewHolder;
        AppItem appItem = this.items.get(position);
        try {
            holder.binding.label.setText(appItem.label);
            applyAppIcon(holder, appItem.packageName);
            // The handler stores this bind's position. It goes stale when rows above are removed,
            // until this row is rebound.
            holder.binding.actionIcon.setOnClickListener(new ClickHandler(this, appItem, position));
            if (!this.selected)
                holder.binding.actionIcon.setImageResource(R.drawable.ic_baseline_check_circle_24);
            else
                holder.binding.actionIcon.setImageResource(R.drawable.ic_baseline_cancel_24);

            // circleIcons is read once in the constructor. A later change to the icon-shape setting
            // needs a new adapter.
            float radius;
            if (circleIcons)
                radius = context.getResources().getDimension(R.dimen._20sdp);
            else
                radius = context.getResources().getDimension(R.dimen._5sdp);

            ShapeAppearanceModel model = holder.binding.appIcon.getShapeAppearanceModel();
            // Copying the current model keeps its other shape settings and changes only the corner
            // sizes.
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(model);
            builder.setAllCornerSizes(radius);
            ShapeAppearanceModel roundedModel = builder.build();
            holder.binding.appIcon.setShapeAppearanceModel(roundedModel);

        } catch (Exception e) {
            // Logged only, so a failure part-way leaves the row partly set, for example with the
            // new label but the action image from the holder's previous bind.
            e.printStackTrace();
        }
    }

    public SelectableAppsAdapter(ArrayList<AppItem> appItems, Context context, boolean isSelected) {
        this.items = appItems;
        this.context = context;
        this.selected = isSelected;
        this.circleIcons = PanelSettings.isPanelIconShape(context);
        // Flag 0 requests no extra package details beyond the basic PackageInfo.
        installedPackages = context.getPackageManager().getInstalledPackages(0);
    }

    public interface SelectionListener {
    }

    public static class SelectableAppHolder extends RecyclerView.ViewHolder {
        public ItemViewOverlayContactsBinding binding;

        public SelectableAppHolder(ItemViewOverlayContactsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
