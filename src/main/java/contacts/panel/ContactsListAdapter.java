/*
 * RecyclerView adapter that shows Contact rows, each with an optional name, a one-letter initial
 * on a randomly tinted tile and an action button, and reports taps through ContactActionListener.
 * onCreateViewHolder inflates list_view_contacts and builds the binding by hand, and
 * onBindViewHolder styles each row from flags set in the constructor. ContactClickListener objects
 * carry the contact and position back to listener. The constructor also attaches a scroll listener
 * to the given RecyclerView that, near the end of the list, schedules one delayed page load from
 * pendingLoad and sets loadingMore.
 */
package contacts.panel;

import android.annotation.SuppressLint;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ConfigFetchContinuation;
import app.callback.NotifyOrContactsPageRunnable;
import app.overlay.EdgeHandleOverlay;
import app.overlay.EdgePanelWindow;
import app.prefs.PanelSettings;

import model.Contact;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.viewbinding.ViewBindings;

import app.handlers.ErrorLogger;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Contacts.EditContactsPanelActivity;
import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.ServiceHelper.OverlayService;

import java.util.ArrayList;
import java.util.Objects;

import list.sort.ContactsDragCallback.ContactsSortable;


import databinding.ListViewContactsBinding;

public class ContactsListAdapter extends RecyclerView.Adapter<ContactsListAdapter.ContactViewHolder> implements ContactsSortable {

    /**
     * Held by reference: binding and getItemCount read it directly, so changes to it need a notify
     * call before the RecyclerView shows them.
     */
    public final ArrayList<Contact> contacts;
    /**
     * Receives both row taps and button taps and must be set before the first click.
     */
    public ContactActionListener listener;
    public final Context context;
    /**
     * circleIcons chooses the larger corner radius and showNames shows the name label; both start
     * from PanelSettings in the constructor.
     */
    public boolean circleIcons;
    public boolean showNames;
    /**
     * selectionMode only chooses the button icon (false gives a check mark, true a cancel icon),
     * while showRemoveButton decides whether the button is visible at all.
     */
    public boolean selectionMode;
    public boolean showRemoveButton;

    /**
     * Panel of the overlay window, taken in the constructor when OverlayService has one, otherwise
     * left null.
     */
    public EdgePanelWindow overlayState;

    @SuppressLint({"ObsoleteSdkInt", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Contact contact = contacts.get(position);

        try {
            if (showNames) {
                holder.binding.contactName.setVisibility(View.VISIBLE);
                holder.binding.contactName.setText(contact.name);
            } else {
                holder.binding.contactName.setVisibility(View.GONE);
            }
            // An empty name throws StringIndexOutOfBoundsException here, which the catch below
            // logs, leaving the rest of this row's styling undone.
            holder.binding.imageText.setText("" + contact.name.toUpperCase().charAt(0));
            int[] colors = {R.color.indigo_50, R.color.lighter_grey, R.color.light_gray, R.color.red_50, R.color.deep_purple_50, R.color.green_50, R.color.green_A100, R.color.yellow_200, R.color.deep_orange_50, R.color.blue_grey_100, R.color.pink_100, R.color.light_green_50, R.color.amber_100, R.color.purple_50, R.color.blue_A100, R.color.lime_300, R.color.orange_100, R.color.purple_100};
            // Math.random() is in [0, 1), so times 18 and truncated it gives 0 to 17; 0.5 gives 9,
            // blue_grey_100. A new colour is drawn on every bind, so a row may change colour when
            // rebound.
            int colorIndex = (int) (Math.random() * colors.length);
            holder.binding.lytFrame.setImageResource(colors[colorIndex]);
            // The same colour is used as the tile image and as an OVERLAY filter on it.
            holder.binding.lytFrame.setColorFilter(ContextCompat.getColor(context, colors[colorIndex]), PorterDuff.Mode.OVERLAY);

            float corners;
            // Corner size is _20sdp for circle icons and _5sdp otherwise; it is applied to a copy
            // of the tile's current shape model with all corners replaced.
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

            if (showRemoveButton) {
                holder.binding.removeBtn.setVisibility(View.VISIBLE);
            }else {
                holder.binding.removeBtn.setVisibility(View.GONE);
            }

            if (!selectionMode) {
                holder.binding.removeBtn.setImageResource(R.drawable.ic_baseline_check_circle_24);
            } else {
                holder.binding.removeBtn.setImageResource(R.drawable.ic_baseline_cancel_24);
            }

        } catch (Exception e) {
            // A styling failure is only logged and binding goes on, so the click listeners below
            // are still set for that row.
            ErrorLogger.logError(e, new StringBuilder("onBindViewHolder GetSharedPrefsData: "), "TAG");
        }

        // Both listeners keep the position as of this bind; action 0 reports a selection from the
        // whole row, action 1 a removal from the button.
        holder.itemView.setOnClickListener(new ContactClickListener(this, contact, position, 0));
        holder.binding.removeBtn.setOnClickListener(new ContactClickListener(this, contact, position, 1));
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_contacts, parent, false);
        // Id of the view being looked up, reported by name if it is missing
        int missingId = R.id.contactName;
        // Lookups run in a fixed order and missingId is moved on before each one, so the exception
        // names the first absent view; if imageText is missing, the message names R.id.imageText.
        TextView contactName = ViewBindings.findChildViewById(view, R.id.contactName);
        if (contactName != null) {
            missingId = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.frameLayout);
            if (frameLayout != null) {
                missingId = R.id.imageText;
                TextView imageText = ViewBindings.findChildViewById(view, R.id.imageText);
                if (imageText != null) {
                    missingId = R.id.lytContactDetails;
                    ConstraintLayout lytContactDetails = ViewBindings.findChildViewById(view, R.id.lytContactDetails);
                    if (lytContactDetails != null) {
                        missingId = R.id.lytFrame;
                        ShapeableImageView lytFrame = ViewBindings.findChildViewById(view, R.id.lytFrame);
                        if (lytFrame != null) {
                            missingId = R.id.removeBtn;
                            ImageView removeBtn = ViewBindings.findChildViewById(view, R.id.removeBtn);
                            if (removeBtn != null) {
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // root must be one.
                                ListViewContactsBinding binding = new ListViewContactsBinding((ConstraintLayout) view, contactName, frameLayout, imageText, lytContactDetails, lytFrame,
                                        removeBtn);
                                return new ContactViewHolder(binding);
                            }
                        }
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

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public ListViewContactsBinding binding;

        public ContactViewHolder(ListViewContactsBinding binding) {
            // The binding keeps its root in a different field for layout type 2
            super(binding.layoutType == 2 ? binding.alternateRoot : binding.rootLayout);
            this.binding = binding;
        }
    }


    public interface ContactActionListener {
        void onContactSelected(Contact contact, int position);

        void onContactRemoved(Contact contact, int position);

    }


    /**
     * Updated on each scroll event from the layout manager: its item count and the last visible
     * adapter position.
     */
    public int totalItemCount, lastVisiblePosition;
    /**
     * How close to the last item, in positions, a load is triggered.
     */
    public int loadThreshold = 5;
    /**
     * Set when a load is triggered; while it is true, scrolling schedules nothing more.
     */
    public boolean loadingMore;
    /**
     * Supplies the activity, list and adapter handed to the page-load runnable; if it is null,
     * reaching the threshold only sets loadingMore.
     */
    public ConfigFetchContinuation pendingLoad;


    public ContactsListAdapter(ArrayList<Contact> contacts, Context context, boolean selectionMode, boolean showRemoveButton, RecyclerView contactsRecycler) {
        this.contacts = contacts;
        this.context = context;
        this.selectionMode = selectionMode;
        this.showRemoveButton = showRemoveButton;
        this.circleIcons = PanelSettings.isPanelIconShape(context);
        this.showNames = PanelSettings.isPanelLabelStatus(context);

        EdgeHandleOverlay edgeHandleOverlay = OverlayService.overlayWindow;
        if (edgeHandleOverlay != null && edgeHandleOverlay.panel != null)
            overlayState = edgeHandleOverlay.panel;

        // The cast needs the RecyclerView to already hold a LinearLayoutManager; it is read once
        // here, so a layout manager set later is not seen by the scroll listener.
        LinearLayoutManager layoutManager = (LinearLayoutManager) contactsRecycler.getLayoutManager();
        contactsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                totalItemCount = layoutManager.getItemCount();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // Load more contacts once, when the list end comes within the threshold
                if (!loadingMore) {
                    // With 20 items and a threshold of 5, last visible position 15 gives 20 <= 20
                    // and triggers, while position 14 gives 20 <= 19 and does not.
                    if (totalItemCount <= lastVisiblePosition + loadThreshold) {
                        if (pendingLoad != null) {
                            // Handler() binds to the calling thread's looper, the main thread for
                            // scroll callbacks; the runnable runs 1000 ms later with pendingLoad's
                            // owner, primaryTask and fallbackTask cast to activity, list and
                            // adapter.
                            new Handler().postDelayed(new NotifyOrContactsPageRunnable((EditContactsPanelActivity) pendingLoad.owner, (ArrayList) pendingLoad.primaryTask, (ContactsListAdapter) pendingLoad.fallbackTask), 1000);
                        }
                        loadingMore = true;
                    }
                }
            }
        });


    }


}
