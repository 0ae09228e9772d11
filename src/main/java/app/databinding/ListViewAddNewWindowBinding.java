package app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of list_view_add_new_window, a row of the panels manager. card is the root
 * CardView again.
 */
public final class ListViewAddNewWindowBinding {

    public final CardView root;
    public final Button btnEdit;
    public final FrameLayout headerFrame;
    public final ImageView panelImage;
    public final CardView card;
    public final ImageView removeBtn;
    public final TextView tvPanel;

    public ListViewAddNewWindowBinding(CardView root, Button btnEdit, FrameLayout headerFrame, ImageView panelImage, CardView card,
            ImageView removeBtn, TextView tvPanel) {
        this.root = root;
        this.btnEdit = btnEdit;
        this.headerFrame = headerFrame;
        this.panelImage = panelImage;
        this.card = card;
        this.removeBtn = removeBtn;
        this.tvPanel = tvPanel;
    }

    public CardView getRoot() {
        return root;
    }
}
