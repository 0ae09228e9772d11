/*
 * RecyclerView adapter for the overlay's contact tiles: each row shows an optional name and a
 * one-letter initial on a randomly tinted, rounded tile. A tap is handed to a ClickHandler built
 * with this adapter, the contact and its position. onCreateViewHolder builds the
 * item_view_overlay_contacts binding by hand, checking each child view in turn, and
 * onBindViewHolder styles each row from the icon-shape and label flags read in the constructor.
 * Unlike ContactsListAdapter it has no action button and no scroll-driven loading.
 */
package contacts.panel;

import android.annotation.SuppressLint;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.viewbinding.ViewBindings;

import app.installed.ClickHandler;
import app.handlers.ErrorLogger;
import app.prefs.PanelSettings;

import model.Contact;

import calnodex.sidebar.edge.panel.R;

import java.util.ArrayList;
import java.util.Objects;


import databinding.ItemViewOverlayContactsBinding;

public class OverlayContactsAdapter extends RecyclerView.Adapter<OverlayContactsAdapter.OverlayContactViewHolder> {

    public OverlayContactsListener listener;
    /**
     * Held by reference, so changes to it need a notify call before the RecyclerView shows them.
     */
    public final ArrayList<Contact> contacts;
    public final Context context;
    /**
     * Both flags are read once from PanelSettings in the constructor; later setting changes reach
     * rows only if these fields are updated and the rows rebound.
     */
    public boolean circleIcons;
    public boolean showNames;

    @SuppressLint({"ObsoleteSdkInt", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull OverlayContactViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Contact contact = contacts.get(position);

        try {
            if (showNames) {
                holder.binding.contactName.setVisibility(View.VISIBLE);
                holder.binding.contactName.setText(contact.name);
            } else {
                holder.binding.contactName.setVisibility(View.GONE);
            }
            // An empty name gives a blank initial instead of throwing; otherwise the first
            // character of the upper-cased name is used, so "ann" shows "A".
            holder.binding.imageText.setText(contact.name.isEmpty() ? "" : "" + contact.name.toUpperCase().charAt(0));
            int[] colors = {R.color.indigo_50, R.color.lighter_grey, R.color.light_gray, R.color.red_50, R.color.deep_purple_50, R.color.green_50, R.color.green_A100, R.color.yellow_200, R.color.deep_orange_50, R.color.blue_grey_100, R.color.pink_100, R.color.light_green_50, R.color.amber_100, R.color.purple_50, R.color.blue_A100, R.color.lime_300, R.color.orange_100, R.color.purple_100};
            // Gives an index from 0 to 17, Math.random() times 18 truncated, drawn anew on each
            // bind, so a rebound tile may change colour.
            int colorIndex = (int) (Math.random() * colors.length);
            holder.binding.lytFrame.setImageResource(colors[colorIndex]);
            holder.binding.lytFrame.setColorFilter(ContextCompat.getColor(context, colors[colorIndex]), PorterDuff.Mode.OVERLAY);

            float corners;
            // Corner size is _20sdp when circleIcons is set and _5sdp otherwise, applied to a copy
            // of the tile's current shape model.
            if (circleIcons) {
                corners = context.getResources().getDimension(R.dimen._20sdp);
            } else {
                corners = context.getResources().getDimension(R.dimen._5sdp);
            }
            ShapeAppearanceModel shapeAppearanceModel = holder.binding.lytFrame.getShapeAppearanceModel();
            Objects.requireNonNull(shapeAppearanceModel);
            ShapeAppearanceModel.Builder builder = shapeAppearanceModel.toBuilder();
            builder.setAllCornerSizes(corners);
            ShapeAppearanceModel roundedModel = builder.build();
            holder.binding.lytFrame.setShapeAppearanceModel(roundedModel);
        } catch (Exception e) {
            // A styling failure is only logged, so the click handler below is still attached.
            ErrorLogger.logError(e, new StringBuilder("onBindViewHolder GetSharedPrefsData: "), "TAG");
        }

        // The handler keeps the position as of this bind.
        holder.itemView.setOnClickListener(new ClickHandler(this, contact, position));
    }

    @NonNull
    @Override
    public OverlayContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_overlay_contacts, parent, false);
        // Id of the view being looked up, reported by name if it is missing
        int missingId = R.id.contactName;
        // missingId is moved on before each lookup, so the exception names the first absent view.
        TextView contactName = ViewBindings.findChildViewById(view, R.id.contactName);
        if (contactName != null) {
            missingId = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.frameLayout);
            if (frameLayout != null) {
                missingId = R.id.imageText;
                TextView imageText = ViewBindings.findChildViewById(view, R.id.imageText);
                if (imageText != null) {
                    missingId = R.id.lytFrame;
                    ShapeableImageView lytFrame = ViewBindings.findChildViewById(view, R.id.lytFrame);
                    if (lytFrame != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root must
                        // be one.
                        ItemViewOverlayContactsBinding binding = new ItemViewOverlayContactsBinding((ConstraintLayout) view, contactName, frameLayout, imageText, lytFrame);
                        return new OverlayContactViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    public static class OverlayContactViewHolder extends RecyclerView.ViewHolder {
        public ItemViewOverlayContactsBinding binding;

        public OverlayContactViewHolder(ItemViewOverlayContactsBinding itemViewOverlayContactsBinding) {
            super(itemViewOverlayContactsBinding.root());
            this.binding = itemViewOverlayContactsBinding;
        }
    }


    public interface OverlayContactsListener {

    }


    /**
     * No listener is assigned here, so listener stays null until set from outside.
     */
    public OverlayContactsAdapter(ArrayList<Contact> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
        this.circleIcons = PanelSettings.isPanelIconShape(context);
        this.showNames = PanelSettings.isPanelLabelStatus(context);
    }
}
