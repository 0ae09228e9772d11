/*
 * Holds typed references to this panel editor's views. inflate builds the tree without a parent,
 * finds each child by id and passes the views to the constructor in its parameter order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_edit_whats_app_panel (EditWhatsAppPanelActivity).
 */
public final class ActivityEditWhatsAppPanelBinding {

    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView doneButton;
    public final RecyclerView selectedList;
    public final RecyclerView recyclerView;
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final TemplateView nativeAdTemplate;

    /**
     * selectedList and recyclerView are both RecyclerView parameters and adjacent, so swapping
     * them compiles but binds each to the other's view.
     */
    public ActivityEditWhatsAppPanelBinding(LinearLayout rootView, ImageView backButton, TextView doneButton,
            RecyclerView selectedList, RecyclerView recyclerView, ImageView emptyImage, TextView emptyText,
            TemplateView nativeAdTemplate) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.selectedList = selectedList;
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
        this.nativeAdTemplate = nativeAdTemplate;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEditWhatsAppPanelBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches getRoot() itself, for example through
        // setContentView.
        View view = inflater.inflate(R.layout.activity_edit_whats_app_panel, null, false);
        // A non-LinearLayout root, or a view of another class under a typed id, throws
        // ClassCastException here. An id the layout lacks gives a null field through
        // findChildViewById.
        return new ActivityEditWhatsAppPanelBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.backButton),
                ViewBindings.findChildViewById(view, R.id.doneButton),
                ViewBindings.findChildViewById(view, R.id.selectedList),
                ViewBindings.findChildViewById(view, R.id.recyclerView),
                ViewBindings.findChildViewById(view, R.id.emptyImage),
                ViewBindings.findChildViewById(view, R.id.emptyText),
                ViewBindings.findChildViewById(view, R.id.nativeAdTemplate));
    }
}
