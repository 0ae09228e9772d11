/*
 * Holds typed references to the add-shortcut screen's views so that callers need no lookups of
 * their own. inflate builds the view tree without a parent, finds each child by id and passes the
 * views to the constructor in parameter order; the caller then attaches getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_add_shortcut (AddShortcutActivity).
 */
public final class ActivityAddShortcutBinding {

    public final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView doneButton;
    public final RecyclerView selectedList;
    public final TextView addLocationButton;
    public final RecyclerView shortcutList;
    public final ProgressBar progressBar;
    public final TemplateView nativeAdTemplate;

    /**
     * Stores the references as given. findChildViewById returns null when no child carries the id,
     * and such a null ends up as a null field.
     */
    public ActivityAddShortcutBinding(LinearLayout rootView, ImageView backButton, TextView doneButton, RecyclerView selectedList, TextView addLocationButton, RecyclerView shortcutList, ProgressBar progressBar, TemplateView nativeAdTemplate) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.selectedList = selectedList;
        this.addLocationButton = addLocationButton;
        this.shortcutList = shortcutList;
        this.progressBar = progressBar;
        this.nativeAdTemplate = nativeAdTemplate;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddShortcutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, nothing is attached yet, and the root's
        // layout_ attributes are not applied against any parent.
        View view = inflater.inflate(R.layout.activity_add_shortcut, null, false);
        // The casts rely on the layout: a root that is not a LinearLayout, or a view of another
        // class under one of these ids, throws ClassCastException here.
        return new ActivityAddShortcutBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.backButton),
                ViewBindings.findChildViewById(view, R.id.doneButton),
                ViewBindings.findChildViewById(view, R.id.selectedList),
                ViewBindings.findChildViewById(view, R.id.addLocationButton),
                ViewBindings.findChildViewById(view, R.id.shortcutList),
                ViewBindings.findChildViewById(view, R.id.progressBar),
                ViewBindings.findChildViewById(view, R.id.nativeAdTemplate));
    }
}
