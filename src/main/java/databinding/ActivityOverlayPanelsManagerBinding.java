/*
 * Binds the panels manager screen by inflating activity_overlay_panels_manager and looking up each
 * child by id in the constructor. The included ad frame is wrapped in its own nested binding, so
 * callers reach its template through adLayout.adTemplate. The bottom sheet and addableList share
 * the same root as the main list.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

/**
 * View binding of activity_overlay_panels_manager: the listed panels, the add button, the bottom
 * sheet of addable panels and the two ad spots.
 */
public final class ActivityOverlayPanelsManagerBinding {

    public final CoordinatorLayout root;
    public final ImageView backButton;
    public final LinearLayout dndLayout;
    public final Button btnAllowDnd;
    public final RecyclerView panelsList;
    public final Button addPanelButton;
    public final TemplateView nativeAdTemplate;
    /**
     * Nested binding rather than a plain view, so the include's inner ids stay scoped to the ad
     * frame.
     */
    public final LayoutPanelsAdBinding adLayout;
    public final LinearLayout bottomSheet;
    public final RecyclerView addableList;

    public ActivityOverlayPanelsManagerBinding(CoordinatorLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.dndLayout = root.findViewById(R.id.dndLayout);
        this.btnAllowDnd = root.findViewById(R.id.btnAllowDnd);
        this.panelsList = root.findViewById(R.id.panelsList);
        this.addPanelButton = root.findViewById(R.id.addPanelButton);
        this.nativeAdTemplate = root.findViewById(R.id.nativeAdTemplate);
        // LayoutPanelsAdBinding.bind calls findViewById on the view it is given. The layout must
        // therefore contain a view with id adLayout for this line to get a usable frame.
        this.adLayout = LayoutPanelsAdBinding.bind(root.findViewById(R.id.adLayout));
        this.bottomSheet = root.findViewById(R.id.bottomSheet);
        this.addableList = root.findViewById(R.id.addableList);
    }

    public static ActivityOverlayPanelsManagerBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent. The root must be a CoordinatorLayout or the cast throws.
        return new ActivityOverlayPanelsManagerBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_overlay_panels_manager, null, false));
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
