package app.expression;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of list_view_tools_panel_main_window, a row of the tools list on the overlay.
 */
public final class ExpressionParser {

    public final ConstraintLayout root;
    public final CircleImageView frameImage;
    public final RelativeLayout lytContactDetails;
    public final TextView panelName;

    public ExpressionParser(ConstraintLayout root, CircleImageView frameImage, RelativeLayout lytContactDetails, TextView panelName) {
        this.root = root;
        this.frameImage = frameImage;
        this.lytContactDetails = lytContactDetails;
        this.panelName = panelName;
    }
}
