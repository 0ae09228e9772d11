/*
 * Lists the configured edge panels as cards, each showing a name, a preview image and remove and
 * edit buttons, and is declared WindowsSortable for use with the drag-sort callback. The
 * constructor takes the current panel window from the overlay service if one is showing.
 * onCreateViewHolder builds the row binding by hand and fails with the name of the first view it
 * cannot find. onBindViewHolder chooses the preview image and edit button visibility from the
 * panel name, and wires both buttons to PanelActionListener with the item, its position and a code
 * telling the buttons apart.
 */
package app.panel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.ListViewAddNewWindowBinding;
import app.model.PanelItem;
import app.overlay.EdgeHandleOverlay;
import app.overlay.EdgePanelWindow;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

import java.util.ArrayList;

import list.sort.WindowsDragCallback.WindowsSortable;

public class PanelAdapter extends RecyclerView.Adapter implements WindowsSortable {

    /**
     * Read by position on each bind; the adapter itself is passed to the button listeners along
     * with the item.
     */
    public ArrayList<PanelItem> items;
    /**
     * Stays null when no overlay window or panel exists at construction, and is not refreshed
     * afterwards.
     */
    public EdgePanelWindow config;
    public Context context;
    public Listener listener;

    public PanelAdapter(ArrayList<PanelItem> items, Context context) {
        this.items = items;
        this.context = context;
        // Static field on the service; a null value means no overlay is showing.
        EdgeHandleOverlay overlay = OverlayService.overlayWindow;
        if (overlay != null) {
            EdgePanelWindow panel = overlay.panel;
            if (panel != null) {
                this.config = panel;
            }
        }
    }

    /**
     * Declares no methods.
     */
    public interface Listener {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so layout params come from it, but the view is not attached;
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_add_new_window, parent, false);
        // Bind the row by hand; the id of the first missing view is reported.
        int missingId = R.id.btnEdit;
        Button btnEdit = ViewBindings.findChildViewById(view, R.id.btnEdit);
        if (btnEdit != null) {
            missingId = R.id.headerFrame;
            FrameLayout headerFrame = ViewBindings.findChildViewById(view, R.id.headerFrame);
            if (headerFrame != null) {
                missingId = R.id.panelImage;
                ImageView panelImage = ViewBindings.findChildViewById(view, R.id.panelImage);
                if (panelImage != null) {
                    CardView card = (CardView) view;
                    missingId = R.id.removeBtn;
                    ImageView removeBtn = ViewBindings.findChildViewById(view, R.id.removeBtn);
                    if (removeBtn != null) {
                        missingId = R.id.tvPanel;
                        TextView tvPanel = ViewBindings.findChildViewById(view, R.id.tvPanel);
                        if (tvPanel != null) {
                            // The root CardView fills two arguments, once as the binding root and
                            // once as the card view.
                            ListViewAddNewWindowBinding binding = new ListViewAddNewWindowBinding(card, btnEdit, headerFrame, panelImage, card, removeBtn, tvPanel);
                            return new PanelViewHolder(binding);
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so when panelImage is absent the message names that
        // resource, and when btnEdit is absent it names btnEdit.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final PanelViewHolder panelViewHolder = (PanelViewHolder) holder;
        final PanelItem item = items.get(position);
        panelViewHolder.binding.tvPanel.setText(item.name);
        // Reset to VISIBLE first because a recycled holder may still have GONE from an earlier
        // item.
        panelViewHolder.binding.btnEdit.setVisibility(View.VISIBLE);
        // Only these three names hide the edit button.
        if ((item.name.equals("SoftKeys") || item.name.equals("Music") || item.name.equals("File Manager"))) {
            panelViewHolder.binding.btnEdit.setVisibility(View.GONE);
        }
        try {
            // A name not listed here sets no image, so the view keeps whatever it showed before.
            switch (item.name) {
                case "Applications":
                    panelViewHolder.binding.panelImage.setImageResource(R.drawable.apps_panel_preview);
                    break;
                case "Contacts":
                    panelViewHolder.binding.panelImage.setImageResource(R.drawable.contacts_panel_preview);
                    break;
                case "File Manager":
                    panelViewHolder.binding.panelImage.setImageResource(R.drawable.filemanager_panel_preview);
                    break;
                case "Music":
                    panelViewHolder.binding.panelImage.setImageResource(R.drawable.music_panel_preview);
                    break;
                case "Shortcuts":
                    panelViewHolder.binding.panelImage.setImageResource(R.drawable.shortcuts_panel_preview);
                    break;
                case "SoftKeys":
                    panelViewHolder.binding.panelImage.setImageResource(R.drawable.softkey_panel_preview);
                    break;
                case "Tools":
                    panelViewHolder.binding.panelImage.setImageResource(R.drawable.tools_panel_preview);
                    break;
                case "WhatsApp":
                    panelViewHolder.binding.panelImage.setImageResource(R.drawable.whatsapp_panel_preview);
                    break;
            }
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError while loading a preview is shown as a short toast and binding
            // continues.
            Toast.makeText(this.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // The listener gets the position as it was at bind time; code 0 marks the remove button
        // and 1 the edit button.
        panelViewHolder.binding.removeBtn.setOnClickListener(new PanelActionListener(this, item, position, 0));
        panelViewHolder.binding.btnEdit.setOnClickListener(new PanelActionListener(this, item, position, 1));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class PanelViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same object as the binding root, kept for direct access.
         */
        public View card;
        public ListViewAddNewWindowBinding binding;

        public PanelViewHolder(ListViewAddNewWindowBinding binding) {
            super(binding.getRoot());
            this.card = binding.getRoot();
            this.binding = binding;
        }
    }
}
