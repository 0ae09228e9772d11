/*
 * Lists installed packages for picking. Each row shows the label and icon loaded from the package
 * manager at bind time, with corners rounded by the icon-shape setting read once in the
 * constructor. Tapping a row hands the package and its bind-time position to ClickHandler, which
 * moves it into the activity's selected list.
 */
package app.installed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppItemBinding;
import app.prefs.PanelSettings;

import com.google.android.material.shape.ShapeAppearanceModel;

import calnodex.sidebar.edge.panel.R;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Rows index straight into this list, so any change to it must be followed by a notify call
     * before the next bind.
     */
    public final ArrayList<PackageInfo> packages;
    public final Context context;
    public AppListListener listener;
    public boolean circleIcons;

    @Override
    public int getItemCount() {
        return this.packages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppListHolder(AppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int pos) {
        AppListAdapter.AppListHolder holder = (AppListAdapter.AppListHolder) viewHolder;
        final PackageInfo appInfo = this.packages.get(pos);
        // Only label and icon loading are guarded. The corner shape below is applied even when
        // loading fails.
        try {
            holder.binding.label.setText(appInfo.applicationInfo.loadLabel(this.context.getPackageManager()));

            Drawable drawable = appInfo.applicationInfo.loadIcon(this.context.getPackageManager());
            holder.binding.icon.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        float radius;
        if (circleIcons)
            radius = context.getResources().getDimension(R.dimen._20sdp);
        else
            radius = context.getResources().getDimension(R.dimen._5sdp);

        ShapeAppearanceModel model = holder.binding.icon.getShapeAppearanceModel();
        // Copying the current model changes only the corner sizes, using the cached circleIcons
        // flag to pick 20sdp or 5sdp.
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(model);
        builder.setAllCornerSizes(radius);
        ShapeAppearanceModel roundedModel = builder.build();
        holder.binding.icon.setShapeAppearanceModel(roundedModel);

        // The listener is on the whole row, not just the icon.
        holder.itemView.setOnClickListener(new ClickHandler(this, appInfo, pos));
    }

    public AppListAdapter(ArrayList<PackageInfo> packages, Context context) {
        this.packages = packages;
        this.context = context;
        this.circleIcons = PanelSettings.isPanelIconShape(context);
    }

    public interface AppListListener {
    }

    public static class AppListHolder extends RecyclerView.ViewHolder {
        public AppItemBinding binding;

        public AppListHolder(AppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
