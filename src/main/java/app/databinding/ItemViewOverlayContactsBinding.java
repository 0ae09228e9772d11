package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of list_view_tools_panels, a row of the tools list in the tools settings screen.
 */
public final class ItemViewOverlayContactsBinding {

    public final ConstraintLayout root;
    public final CircleImageView frameImage;
    public final RelativeLayout lytContactDetails;
    public final ImageView menuIcon;
    public final TextView panelName;

    public ItemViewOverlayContactsBinding(ConstraintLayout root, CircleImageView frameImage, RelativeLayout lytContactDetails,
            ImageView menuIcon, TextView panelName) {
        this.root = root;
        this.frameImage = frameImage;
        this.lytContactDetails = lytContactDetails;
        this.menuIcon = menuIcon;
        this.panelName = panelName;
    }

    public View getRoot() {
        return root;
    }
}
