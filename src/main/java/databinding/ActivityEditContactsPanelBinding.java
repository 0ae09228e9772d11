/*
 * Holds typed references to the contacts panel editor's views. inflate builds the tree with no
 * parent, finds each child by id and passes the views to the constructor in parameter order; the
 * caller attaches getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_edit_contacts_panel (EditContactsPanelActivity).
 */
public final class ActivityEditContactsPanelBinding {

    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView doneButton;
    /**
     * Bound next to contentLayout, so a caller can set the visibility of either one on its own.
     */
    public final FrameLayout progressLayout;
    /**
     * Typed as a plain View, so any view class under this id is assigned without a cast failure.
     */
    public final View contentLayout;
    public final RecyclerView selectedList;
    public final RecyclerView contactsList;
    public final TemplateView nativeTemplate;

    /**
     * The two RecyclerView parameters are adjacent, so passing selectedList and contactsList in
     * swapped order compiles but binds each list to the other's view.
     */
    public ActivityEditContactsPanelBinding(LinearLayout rootView, ImageView backButton, TextView doneButton,
            FrameLayout progressLayout, View contentLayout, RecyclerView selectedList,
            RecyclerView contactsList, TemplateView nativeTemplate) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.progressLayout = progressLayout;
        this.contentLayout = contentLayout;
        this.selectedList = selectedList;
        this.contactsList = contactsList;
        this.nativeTemplate = nativeTemplate;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEditContactsPanelBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_edit_contacts_panel, null, false);
        // A root that is not a LinearLayout, or a view of another class under a typed id, throws
        // ClassCastException. A missing id leaves its field null.
        return new ActivityEditContactsPanelBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.backButton),
                ViewBindings.findChildViewById(view, R.id.doneButton),
                ViewBindings.findChildViewById(view, R.id.progressLayout),
                ViewBindings.findChildViewById(view, R.id.contentLayout),
                ViewBindings.findChildViewById(view, R.id.selectedList),
                ViewBindings.findChildViewById(view, R.id.contactsList),
                ViewBindings.findChildViewById(view, R.id.nativeTemplate));
    }
}
