package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of list_view_contacts, a row of the contact lists in the contacts editor.
 * layoutType 2 would mean the row's root is held in alternateRoot; this binding has only the one
 * layout, so layoutType is 0 and the root is rootLayout.
 */
public final class ListViewContactsBinding {

    public final int layoutType;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout alternateRoot;
    public final TextView contactName;
    public final FrameLayout frameLayout;
    public final TextView imageText;
    public final ConstraintLayout lytContactDetails;
    public final ShapeableImageView lytFrame;
    public final ImageView removeBtn;

    public ListViewContactsBinding(ConstraintLayout rootLayout, TextView contactName, FrameLayout frameLayout, TextView imageText,
            ConstraintLayout lytContactDetails, ShapeableImageView lytFrame, ImageView removeBtn) {
        this.layoutType = 0;
        this.rootLayout = rootLayout;
        this.alternateRoot = null;
        this.contactName = contactName;
        this.frameLayout = frameLayout;
        this.imageText = imageText;
        this.lytContactDetails = lytContactDetails;
        this.lytFrame = lytFrame;
        this.removeBtn = removeBtn;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
