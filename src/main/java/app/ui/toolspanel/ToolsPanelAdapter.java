/*
 * An adapter for a panel of tools; each PanelItem is shown with its name and an icon chosen by
 * exact name match. The compactMode flag set in the constructor decides both which holder
 * onCreateViewHolder returns and which branch onBindViewHolder runs, so the two agree only if the
 * flag stays unchanged once holders exist. Full mode colours the row at selectedPosition with the
 * primary colour and attaches a PanelClickListener. Compact mode attaches a PanelActionListener.
 */
package app.ui.toolspanel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PanelActionListener;

import app.handlers.ErrorLogger;

import app.settings.listeners.PanelClickListener;

import app.model.PanelItem;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import calnodex.sidebar.edge.panel.R;

import list.sort.ItemList;

import java.util.ArrayList;

import app.databinding.ItemViewOverlayContactsBinding;

import app.expression.ExpressionParser;

public class ToolsPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemList.ItemListener {

    public final Context context;
    public final ArrayList<PanelItem> items;
    public ClickListener listener;
    /**
     * Starts at 0, so the first row is highlighted until this is changed.
     */
    public int selectedPosition = 0;
    /**
     * onBindViewHolder casts to the holder type of the current mode, so changing this after
     * holders were created makes that cast fail.
     */
    public boolean compactMode;

    @SuppressLint({"ObsoleteSdkInt", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PanelItem item = this.items.get(position);
        if (!this.compactMode) {
            try {
                ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
                toolViewHolder.binding.panelName.setText(item.name);
                toolViewHolder.binding.panelName.setTextColor(context.getResources().getColor(R.color.white));
                // Names other than the four cases leave the icon untouched, so a recycled row
                // keeps the previous item's icon; a null name throws here and is logged by the
                // catch below.
                switch (item.name) {
                    case "Ruler":
                        toolViewHolder.binding.frameImage.setImageResource(R.drawable.ic_ruler);
                        break;
                    case "Torch":
                        toolViewHolder.binding.frameImage.setImageResource(R.drawable.ic_torch);
                        break;
                    case "Calculator":
                        toolViewHolder.binding.frameImage.setImageResource(R.drawable.ic_calculator);
                        break;
                    case "About phone":
                        toolViewHolder.binding.frameImage.setImageResource(R.drawable.ic_about_phone);
                        break;
                }
                // Both branches set a colour because rows are recycled; a row that was highlighted
                // before must be reset to white.
                if (this.selectedPosition == position) {
                    toolViewHolder.binding.panelName.setTextColor(context.getResources().getColor(R.color.primaryColor));
                } else {
                    toolViewHolder.binding.panelName.setTextColor(context.getResources().getColor(R.color.white));
                }
                // The listener gets the adapter, the holder, the bound position and the item.
                holder.itemView.setOnClickListener(new PanelClickListener(this, holder, position, item));
            } catch (Exception exception) {
                // Failures in full mode are logged with a fixed prefix and tag rather than thrown,
                // so the row may be left partly filled.
                ErrorLogger.logError(exception, new StringBuilder("onBindViewHolder GetSharedPrefsData: "), "TAG");
            }
        } else {
            // The compact branch has no try block, so a failed cast or a null name here propagates
            // to RecyclerView.
            CompactViewHolder compactViewHolder = (CompactViewHolder) holder;
            compactViewHolder.binding.panelName.setText(item.name);
            switch (item.name) {
                case "Ruler":
                    compactViewHolder.binding.frameImage.setImageResource(R.drawable.ic_ruler);
                    break;
                case "Torch":
                    compactViewHolder.binding.frameImage.setImageResource(R.drawable.ic_torch);
                    break;
                case "Calculator":
                    compactViewHolder.binding.frameImage.setImageResource(R.drawable.ic_calculator);
                    break;
                case "About phone":
                    compactViewHolder.binding.frameImage.setImageResource(R.drawable.ic_about_phone);
                    break;
            }
            // Unlike full mode, this listener gets only the adapter, not the position or item.
            compactViewHolder.itemView.setOnClickListener(new PanelActionListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated; the mode decides which holder is returned
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view_tools_panel_main_window, parent, false);
        // missingId starts at frameImage and is changed only just before a failure path, so it
        // names the view that was absent.
        int missingId = R.id.frameImage;
        CircleImageView frameImage = ViewBindings.findChildViewById(view, R.id.frameImage);
        if (frameImage != null) {
            RelativeLayout details = ViewBindings.findChildViewById(view, R.id.lytContactDetails);
            if (details != null) {
                TextView panelName = ViewBindings.findChildViewById(view, R.id.panelName);
                if (panelName != null) {
                    // Wraps the full-mode views; it is only used if the compact layout also passes
                    // all its checks.
                    ExpressionParser binding = new ExpressionParser((ConstraintLayout) view, frameImage, details, panelName);
                    View compactView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.list_view_tools_panels, parent, false);
                    // If this lookup fails, missingId is still frameImage from above, so the error
                    // names frameImage, resolved through compactView's resources.
                    CircleImageView compactFrameImage = ViewBindings.findChildViewById(compactView, R.id.frameImage);
                    if (compactFrameImage != null) {
                        RelativeLayout compactDetails = ViewBindings.findChildViewById(compactView, R.id.lytContactDetails);
                        if (compactDetails != null) {
                            missingId = R.id.menuIcon;
                            ImageView menuIcon = ViewBindings.findChildViewById(compactView, R.id.menuIcon);
                            if (menuIcon != null) {
                                TextView compactPanelName = ViewBindings.findChildViewById(compactView, R.id.panelName);
                                if (compactPanelName != null) {
                                    ItemViewOverlayContactsBinding compactBinding = new ItemViewOverlayContactsBinding(
                                            (ConstraintLayout) compactView, compactFrameImage, compactDetails, menuIcon, compactPanelName);
                                    // Both bindings are built on every call; only the one matching
                                    // the mode is kept by the returned holder.
                                    if (this.compactMode) {
                                        return new CompactViewHolder(compactBinding);
                                    }
                                    return new ToolViewHolder(binding);
                                }
                                // Reached when menuIcon exists but the compact panelName does not.
                                missingId = R.id.panelName;
                            }
                        } else {
                            missingId = R.id.lytContactDetails;
                        }
                    }
                    // Failures in the compact layout are reported through compactView's resources.
                    String resourceName = compactView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // Reached when frameImage and lytContactDetails exist in the full layout but
                // panelName does not.
                missingId = R.id.panelName;
            } else {
                missingId = R.id.lytContactDetails;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The items list is kept by reference, so its size is what getItemCount reports.
     */
    public ToolsPanelAdapter(ArrayList<PanelItem> items, Context context, boolean compactMode) {
        this.items = items;
        this.context = context;
        this.compactMode = compactMode;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface ClickListener {
    }

    /**
     * An inner, non-static holder whose item view is the root field of the full-mode binding.
     */
    public class ToolViewHolder extends RecyclerView.ViewHolder {
        public ExpressionParser binding;

        public ToolViewHolder(ExpressionParser binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * An inner holder for compact mode whose item view comes from the binding's getRoot().
     */
    public class CompactViewHolder extends RecyclerView.ViewHolder {
        public ItemViewOverlayContactsBinding binding;

        public CompactViewHolder(ItemViewOverlayContactsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
