/*
 * Shows shortcut items as icon cells in a RecyclerView, with or without text labels. The
 * constructor reads the icon-shape setting and the installed package list once, and each bind
 * relies on that snapshot. To set the icon, onBindViewHolder uses either a bundled drawable chosen
 * from action or label text, the installed app's icon found through loadPackageIcon, or a bitmap
 * decoded from Base64 data. It then applies rounded corners and attaches an ActionClickListener
 * that holds this adapter and the item.
 */
package app.panel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppItemBinding;
import app.listener.ActionClickListener;
import app.model.ShortcutItem;
import app.prefs.PanelSettings;

import com.google.android.material.shape.ShapeAppearanceModel;

import calnodex.sidebar.edge.panel.R;

import java.util.List;
import java.util.Objects;

public class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as given, so items are read by index at bind time and the count follows its size;
     * callers that change it must notify the adapter.
     */
    public final List<ShortcutItem> apps;
    public final Context context;
    /**
     * Filled once in the constructor, so packages installed after that are never found by
     * loadPackageIcon while this adapter lives.
     */
    public List<PackageInfo> installedPackages;
    public AppClickListener listener;
    /**
     * circleIcons is fixed at construction, so changing the shape setting only affects adapters
     * created afterwards.
     */
    public boolean circleIcons, showLabels;

    public AppAdapter(List<ShortcutItem> apps, Context context, boolean showLabels) {
        this.apps = apps;
        this.context = context;
        this.showLabels = showLabels;
        this.circleIcons = PanelSettings.isPanelIconShape(context);
        // Flag 0 asks for basic package info only; loadPackageIcon needs just the package name and
        // application info.
        this.installedPackages = context.getPackageManager().getInstalledPackages(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppItemBinding binding = AppItemBinding.inflatePanelItem(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShortcutItem app = apps.get(position);
        AppViewHolder viewHolder = (AppViewHolder) holder;

        // GONE rather than INVISIBLE, so a hidden label takes no space in the cell.
        if (showLabels) {
            viewHolder.binding.label.setVisibility(View.VISIBLE);
            viewHolder.binding.label.setText(app.label);
        } else {
            viewHolder.binding.label.setVisibility(View.GONE);
        }

        // Entered if either field is non-null. If the other is null, the checks below throw and
        // the generic catch leaves the icon empty, as cleared next.
        viewHolder.binding.icon.setImageDrawable(null);
        if (app.iconData != null || app.action != null) {
            try {
                // The order of the branches matters. The settings and shared-location checks need
                // empty iconData, but the label and action substring checks do not, so a matching
                // item gets a bundled drawable even when it carries stored icon data.
                if (app.iconData.equals("") && app.action.contains("com.android.settings.SHORTCUT")) {
                    viewHolder.binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_app_settings, null));
                } else if (app.iconData.equals("") && app.action.contains(".ShowSharedLocationsScreenActivity")) {
                    viewHolder.binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_share_location, null));
                } else if (app.label.contains("Driving")) {
                    viewHolder.binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_driving_mode, null));
                } else if (app.action.contains("drive.google.com")) {
                    viewHolder.binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_drive_show, null));
                } else if (app.action.contains("com.google.android.apps.docs")) {
                    viewHolder.binding.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_drive_scan, null));
                } else if (app.iconData.equals("") && app.packageName != null) {
                    loadPackageIcon(viewHolder, app.packageName);
                } else {
                    // Invalid Base64 throws and falls into the generic catch. Bytes that are not
                    // an image make decodeByteArray return null, which leaves no image; empty
                    // iconData with a null package name also ends here and decodes to zero bytes.
                    byte[] iconBytes = Base64.decode(app.iconData.getBytes(), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                    viewHolder.binding.icon.setImageBitmap(bitmap);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }

        // The larger dimension is used when the circle setting is on and the small one otherwise,
        // as the corner size for every corner.
        final float icon_radius;
        if (circleIcons)
            icon_radius = context.getResources().getDimension(R.dimen._20sdp);
        else
            icon_radius = context.getResources().getDimension(R.dimen._5sdp);

        viewHolder.binding.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ShapeAppearanceModel shapeAppearanceModel = viewHolder.binding.icon.getShapeAppearanceModel();
        Objects.requireNonNull(shapeAppearanceModel);
        // The builder copies the current shape and replaces only the corner sizes; it runs on
        // every bind so a recycled view always matches the current setting.
        ShapeAppearanceModel roundedShape = new ShapeAppearanceModel.Builder(shapeAppearanceModel).setAllCornerSizes(icon_radius).build();
        viewHolder.binding.icon.setShapeAppearanceModel(roundedShape);
        // A new listener is made on each bind, so a recycled cell's click uses the item it now
        // shows.
        viewHolder.binding.icon.setOnClickListener(new ActionClickListener(this, app));
    }

    public final void loadPackageIcon(AppViewHolder holder, String packageName) {
        // Each bind scans the whole snapshot, and no loop exit is taken, so if several entries
        // matched, the last one's icon would remain.
        for (PackageInfo info : installedPackages) {
            if (packageName.equals(String.valueOf(info.packageName))) {
                Drawable drawable = info.applicationInfo.loadIcon(context.getPackageManager());
                holder.binding.icon.setImageDrawable(drawable);
            }
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Keeps the binding so binds reach the label and icon views without a lookup.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemBinding binding;
        public AppViewHolder(AppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the context and the clicked item; the listener field is never assigned in this
     * class.
     */
    public interface AppClickListener {
        void onItemClick(Context context, ShortcutItem app);
    }
}
