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

/**
 * Adapter for installed packages not yet chosen. Tapping a row moves the package to the selected
 * list through ClickHandler kind 1.
 */
public class AppListAdapter extends RecyclerView.Adapter {

    public final ArrayList<PackageInfo> packages;
    public final Context context;
    public AppListListener listener;
    public boolean large;

    @Override
    public int getItemCount() {
        return this.packages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup itemgroup, int itemcount) {
        return new AppListHolder(AppItemBinding.inflate(LayoutInflater.from(itemgroup.getContext()), itemgroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int pos) {
        AppListAdapter.AppListHolder holder = (AppListAdapter.AppListHolder) viewHolder;
        final PackageInfo appInfo = this.packages.get(pos);
        try {
            holder.binding.label.setText(appInfo.applicationInfo.loadLabel(this.context.getPackageManager()));

            Drawable drawable = appInfo.applicationInfo.loadIcon(this.context.getPackageManager());
            holder.binding.icon.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        float radius;
        // Corner radius is 20sdp when the panel icon shape is large, otherwise 5sdp.
        if (large)
            radius = context.getResources().getDimension(R.dimen._20sdp);
        else
            radius = context.getResources().getDimension(R.dimen._5sdp);

        ShapeAppearanceModel model = holder.binding.icon.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(model);
        builder.setAllCornerSizes(radius);
        ShapeAppearanceModel model2 = builder.build();
        holder.binding.icon.setShapeAppearanceModel(model2);

        holder.itemView.setOnClickListener(new ClickHandler(this, appInfo, pos));
    }

    public AppListAdapter(ArrayList<PackageInfo> arrayList, Context context) {
        // The list is held, not copied. Changes made by other holders show up here only after a
        // notify.
        this.packages = arrayList;
        this.context = context;
        this.large = PanelSettings.isPanelIconShape(context);
    }

    public interface AppListListener {
    }

    public static class AppListHolder extends RecyclerView.ViewHolder {
        public AppItemBinding binding;

        public AppListHolder(AppItemBinding itembinding) {
            super(itembinding.getRoot());
            this.binding = itembinding;

        }
    }
}
