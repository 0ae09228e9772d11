package app.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback.NativeAdClicks;
import app.listener.ActionClickListener;
import app.model.DestinationItem;
import app.overlay.EdgePanelWindow;
import app.panel.PanelAdapter;

import calnodex.sidebar.edge.panel.R;

/**
 * The File Manager page's list: one row per file or folder of the shown directory. A tapped folder
 * goes to clickCallback, a tapped file is opened, and the row's options button opens the item's
 * menu.
 */
public class DestinationController extends RecyclerView.Adapter<DestinationController.DestinationHolder> {

    public final ArrayList<DestinationItem> items;
    public final PanelAdapter panel;
    public final Context context;
    public DestinationChangeListener clickCallback;

    public DestinationController(ArrayList<DestinationItem> items, PanelAdapter panel, Context context) {
        this.items = items;
        this.panel = panel;
        this.context = context;
    }

    /**
     * Told the path of the folder that was tapped.
     */
    public interface DestinationChangeListener {
        void onPathSelected(String path);
    }

    @Override
    public DestinationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DestinationHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_destination, parent, false));
    }

    @Override
    public void onBindViewHolder(DestinationHolder holder, int position) {
        DestinationItem item = items.get(position);
        holder.name.setText(item.name);
        if (item.isDirectory) {
            holder.icon.setImageResource(R.drawable.overlay_ic_folder);
            holder.itemView.setOnClickListener(new app.handlers.ActionClickListener(this, item));
        } else {
            holder.icon.setImageResource(R.drawable.overlay_ic_file);
            holder.itemView.setOnClickListener(new ActionClickListener(this, item));
        }
        NativeAdClicks.attachClickListener((EdgePanelWindow.FolderCreateCallback) panel.listener, item,
                context, position, holder.options);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DestinationHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final ImageView options;

        public DestinationHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.fileIcon);
            name = itemView.findViewById(R.id.fileName);
            options = itemView.findViewById(R.id.fileOptions);
        }
    }
}
