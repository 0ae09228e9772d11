/*
 * Shows a list of resolved activities as RecyclerView rows, each with the label and icon the
 * package manager loads for it at bind time. Icon corners are rounded with a radius picked from
 * the panel icon setting, which is read once in the constructor. A tap on a row passes the item
 * and its bind position to itemClickListener, which must be set before any row is tapped.
 */
package app.ui.appmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import calnodex.sidebar.edge.panel.R;

import app.prefs.PanelSettings;

import java.util.ArrayList;
import java.util.Objects;

import com.google.android.material.shape.ShapeAppearanceModel;

import databinding.AppItemBinding;

public class ShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; bind positions index straight into it and its size is the item count.
     */
    public final ArrayList<ResolveInfo> items;
    public final Context context;

    public boolean circleIcons;

    public ShortcutAdapter(ArrayList<ResolveInfo> items, Context context, boolean isShortCutList) {
        this.items = items;
        this.context = context;
        // Read once, so a later change to the icon shape setting needs a new adapter or a new
        // value for circleIcons.
        circleIcons = PanelSettings.isPanelIconShape(context);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder rvHolder, @SuppressLint("RecyclerView") final int pos) {
        final ResolveInfo info = items.get(pos);
        final ShortcutViewHolder holder = (ShortcutViewHolder) rvHolder;
        // Label and icon are loaded from the package manager on every bind rather than cached.
        holder.binding.appName.setText(info.loadLabel(context.getPackageManager()));
        holder.binding.appIcon.setImageDrawable(info.loadIcon(context.getPackageManager()));
        float targetRadius;
        // _20sdp when circleIcons is true, _5sdp otherwise, applied to all four corners below.
        if (circleIcons) {
            targetRadius = context.getResources().getDimension(R.dimen._20sdp);
        } else {
            targetRadius = context.getResources().getDimension(R.dimen._5sdp);
        }
        ShapeAppearanceModel shapeAppearanceModel = holder.binding.appIcon.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder shapeAppearanceBuilder;
        Objects.requireNonNull(shapeAppearanceModel);
        // Copying the view's current model keeps its other shape settings and replaces only the
        // corner sizes.
        shapeAppearanceBuilder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        shapeAppearanceBuilder.setAllCornerSizes(targetRadius);
        ShapeAppearanceModel finalShapeAppearanceModel = shapeAppearanceBuilder
                .build();
        holder.binding.appIcon.setShapeAppearanceModel(finalShapeAppearanceModel);
        // The listener captures info and pos from this bind and reads itemClickListener only when
        // tapped, so the field may be assigned after binding but must not be null at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(info, pos);
            }
        });
    }

    public static class ShortcutViewHolder extends RecyclerView.ViewHolder {
        public AppItemBinding binding;

        public ShortcutViewHolder(AppItemBinding appItemBinding) {
            super(appItemBinding.getRoot());
            binding = appItemBinding;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AppItemBinding binding = AppItemBinding.inflate(inflater, parent, false);
        return new ShortcutViewHolder(binding);
    }

    /**
     * Public field set by the caller; it receives the ResolveInfo and position of the tapped row.
     */
    public OnShortcutClickListener itemClickListener;

    public interface OnShortcutClickListener {
        void onItemClick(ResolveInfo info, int pos);
    }

}
