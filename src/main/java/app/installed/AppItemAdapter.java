/*
 * Shows a list of AppItem entries as icon tiles, with an optional label under each. The
 * constructor takes a one-time snapshot of installed packages and reads the icon-shape setting.
 * Each bind then styles the tile, looks the icon up in that snapshot by package name, and wires a
 * click and a long-click listener. Long clicks reach AppLongClickListener, which casts listener to
 * the panel's callback type, so listener must be set to that before any row is long-pressed.
 */
package app.installed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppItemBinding;
import app.listeners.ActionClickListener;
import app.model.AppItem;
import app.prefs.PanelSettings;

import com.google.android.material.shape.ShapeAppearanceModel;

import calnodex.sidebar.edge.panel.R;

import java.util.List;

public class AppItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AppItem> items;
    public final Context context;
    public boolean circleIcons;
    public boolean showLabels;
    public AppItemListener listener;
    /**
     * Filled once by the constructor. Packages installed after that get no icon until a new
     * adapter is built.
     */
    public List<PackageInfo> installedPackages;

    @Override
    public int getItemViewType(int position) {
        // Row 0 gets its own view type, but onCreateViewHolder ignores viewType and inflates the
        // same layout for both. The separate type only keeps row 0's holder in its own recycling
        // pool.
        if (position == 0)
            return 0;
        else
            return 1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppItemHolder(AppItemBinding.inflatePanelItem(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Packages present in the constructor-time snapshot, system apps too, get an icon. Otherwise the
     * view is left without one rather than with the previous row's.
     */
    public final void applyAppIcon(AppItemAdapter.AppItemHolder holder, String packageName) {
        holder.binding.icon.setImageDrawable(null);
        for (PackageInfo packageInfo : installedPackages) {
            if (packageName.equals(String.valueOf(packageInfo.packageName))) {
                holder.binding.icon.setImageDrawable(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final AppItem appItem = this.items.get(position);
        AppItemHolder appItemHolder = (AppItemHolder) holder;
        try {
            if (showLabels) {
                appItemHolder.binding.label.setVisibility(View.VISIBLE);
                appItemHolder.binding.label.setText(appItem.label);
            } else {
                // GONE rather than INVISIBLE, so a hidden label takes no space in the tile.
                appItemHolder.binding.label.setVisibility(View.GONE);
            }
            float radius;
            if (circleIcons)
                radius = context.getResources().getDimension(R.dimen._20sdp);
            else
                radius = context.getResources().getDimension(R.dimen._5sdp);

            ShapeAppearanceModel model = appItemHolder.binding.icon.getShapeAppearanceModel();
            // Building from the current model keeps its other shape settings and replaces only the
            // corner sizes with the 20sdp or 5sdp dimension.
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(model);
            builder.setAllCornerSizes(radius);
            ShapeAppearanceModel roundedModel = builder.build();
            appItemHolder.binding.icon.setShapeAppearanceModel(roundedModel);
            appItemHolder.binding.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            applyAppIcon(appItemHolder, appItem.packageName);

            // New listeners are made on every bind, so each one holds the AppItem this row shows
            // now, not one from an earlier bind of a recycled holder.
            appItemHolder.binding.icon.setOnClickListener(new ActionClickListener(this, appItem));
            appItemHolder.binding.icon.setOnLongClickListener(new AppLongClickListener(this, appItem));


        } catch (Exception e) {
            // Any failure is only logged, so the row can stay partly styled, for example with the
            // new label but the previous corner shape.
            e.printStackTrace();
        }
    }

    public AppItemAdapter(List<AppItem> items, Context context, boolean shouldShowLabels) {
        this.items = items;
        this.context = context;
        this.showLabels = shouldShowLabels;
        // Flag 0 asks for no extra package details. Listing once here keeps applyAppIcon from
        // re-listing packages per row, though it still loads each icon at bind time.
        this.installedPackages = context.getPackageManager().getInstalledPackages(0);
        this.circleIcons = PanelSettings.isPanelIconShape(context);
    }

    public interface AppItemListener {
    }

    public static class AppItemHolder extends RecyclerView.ViewHolder {
        public AppItemBinding binding;

        public AppItemHolder(AppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
