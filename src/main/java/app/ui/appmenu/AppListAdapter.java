/*
 * Binds a list of ShortcutItem entries into RecyclerView rows, each showing a label, an icon and
 * an action icon. In onBindViewHolder the icon is chosen by a chain of checks on the item's icon
 * data, data string and label: a fixed drawable for some matches, the installed package's own icon
 * through loadInstalledIcon, or else a bitmap decoded from Base64. The corner radius comes from
 * the panel icon setting, and both that setting and the installed package list are captured once
 * in the constructor.
 */
package app.ui.appmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import calnodex.sidebar.edge.panel.R;

import app.prefs.PanelSettings;

import list.sort.ShortcutDragCallback;

import app.installed.ClickHandler;

import app.model.ShortcutItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.android.material.shape.ShapeAppearanceModel;

import databinding.ItemViewOverlayContactsBinding;

import androidx.recyclerview.widget.RecyclerView;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ShortcutDragCallback.ShortcutSortable {

    /**
     * Held by reference, so changes the caller makes to this list show up in getItemCount and
     * later binds; rows are looked up by bind position.
     */
    public final ArrayList<ShortcutItem> items;
    public final Context context;
    public OnAppClickListener appClickListener;
    public boolean isHidden;
    public boolean showLabels;
    public boolean circleIcons;
    public List<PackageInfo> installedPackages;

    public AppListAdapter(ArrayList<ShortcutItem> items, Context context, boolean isHidden, boolean showLabels) {
        this.items = items;
        this.context = context;
        this.showLabels = showLabels;
        this.isHidden = isHidden;
        // Read once from the panel settings, so a later change to the setting does not affect this
        // adapter unless circleIcons is assigned again.
        circleIcons = PanelSettings.isPanelIconShape(context);
        // Taken once here, so apps installed or removed afterwards are not seen by
        // loadInstalledIcon until a new adapter is built.
        installedPackages = context.getPackageManager().getInstalledPackages(0);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder rvHolder, @SuppressLint("RecyclerView") final int pos) {
        final ShortcutItem info = items.get(pos);
        final AppListViewHolder holder = (AppListViewHolder) rvHolder;
        holder.binding.name.setText(info.label);
        String iconInfo = info.iconData;
        String uri = info.data;
        try {
            // Branches are tried in order and the first match wins, so a label containing Driving
            // gets the driving icon even when iconData holds a bitmap, while the settings and
            // shared-location checks apply only when iconData is empty.
            if (iconInfo.equals("") && uri.contains("com.android.settings.SHORTCUT")) {
                holder.binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_app_settings, null));
            } else if (iconInfo.equals("") && uri.contains(".ShowSharedLocationsScreenActivity")) {
                holder.binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_share_location, null));
            } else if (info.label.contains("Driving")) {
                holder.binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_driving_mode, null));
            } else if (uri.contains("drive.google.com")) {
                holder.binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_drive_show, null));
            } else if (uri.contains("com.google.android.apps.docs")) {
                holder.binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_drive_scan, null));
            } else if (info.iconData.equals("") && info.packageName != null) {
                loadInstalledIcon(holder, info.packageName);
            } else {
                // the icon is stored as a Base64-encoded bitmap
                byte[] bytes = Base64.decode(info.iconData.getBytes(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                holder.binding.icon.setImageBitmap(bitmap);

            }
        } catch (Exception e) {
            // Any exception while choosing or decoding the icon is printed and swallowed, so the
            // bind still sets the action icon, the shape and the click handler.
            e.printStackTrace();
        }
        // isHidden selects the action icon: a check mark when false, a cancel mark when true.
        if (!isHidden) {
            holder.binding.actionIcon.setImageResource(R.drawable.ic_baseline_check_circle_24);
        } else {
            holder.binding.actionIcon.setImageResource(R.drawable.ic_baseline_cancel_24);
        }

        float targetRadius;

        // The _20sdp radius is used when circleIcons is true and _5sdp otherwise, then applied to
        // all four corners below.
        if (circleIcons) {
            targetRadius = context.getResources().getDimension(R.dimen._20sdp);

        } else {
            targetRadius = context.getResources().getDimension(R.dimen._5sdp);

        }

        holder.binding.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ShapeAppearanceModel shapeAppearanceModel = holder.binding.icon.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder shapeAppearanceBuilder;
        Objects.requireNonNull(shapeAppearanceModel);
        // Starting from the view's current model keeps its other shape settings and replaces only
        // the corner sizes; requireNonNull above throws if the view has no model.
        shapeAppearanceBuilder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        shapeAppearanceBuilder.setAllCornerSizes(targetRadius);
        ShapeAppearanceModel finalShapeAppearanceModel = shapeAppearanceBuilder
                .build();
        holder.binding.icon.setShapeAppearanceModel(finalShapeAppearanceModel);
        // A new ClickHandler is attached on every bind, carrying this adapter, the item and the
        // position it was bound at.
        holder.binding.actionIcon.setOnClickListener(new ClickHandler(this, info, pos));
    }

    public static class AppListViewHolder extends RecyclerView.ViewHolder {
        public ItemViewOverlayContactsBinding binding;
        public View rootView;

        public AppListViewHolder(ItemViewOverlayContactsBinding itemViewOverlayContactsBinding) {
            super(itemViewOverlayContactsBinding.getRoot());
            binding = itemViewOverlayContactsBinding;
            rootView = itemView;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemViewOverlayContactsBinding binding = ItemViewOverlayContactsBinding.inflate(inflater, parent, false);
        return new AppListViewHolder(binding);
    }

    /**
     * Scans every installed package on each bind. If packageName is not installed, the icon is left
     * empty.
     */
    public final void loadInstalledIcon(AppListViewHolder holder, String packageName) {
        // Cleared first so a recycled row shows no leftover icon when the package is not in the
        // snapshot.
        holder.binding.icon.setImageDrawable(null);
        for (PackageInfo info : installedPackages) {
            if (packageName.equals(String.valueOf(info.packageName))) {
                holder.binding.icon.setImageDrawable(info.applicationInfo.
                        loadIcon(context.getPackageManager()));
            }
        }
    }

    public interface OnAppClickListener {
        void onItemClick(ShortcutItem info, int pos);
    }
}
