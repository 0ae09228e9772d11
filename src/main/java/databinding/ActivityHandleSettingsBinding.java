/*
 * Holds typed references to the handle settings screen's views. The constructor looks each child
 * up with root.findViewById, so it works from any inflated copy of the layout; inflate only
 * inflates without a parent and delegates.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;
import calnodex.sidebar.edge.panel.Utils.NegativeSeekBar;

/**
 * View binding of activity_handle_settings: the handle's side, colour, size and position.
 */
public final class ActivityHandleSettingsBinding {

    public final LinearLayout root;
    public final ImageView backButton;
    public final RadioGroup sideGroup;
    public final RadioButton radioRight;
    public final RadioButton radioLeft;
    public final LinearLayout handleColorButton;
    public final View handleColorSwatch;
    public final SeekBar widthSeekBar;
    public final SeekBar heightSeekBar;
    /**
     * Typed as NegativeSeekBar, so the view under this id must be of that class, or the assignment
     * throws ClassCastException.
     */
    public final NegativeSeekBar positionSeekBar;
    public final TemplateView templateView;

    /**
     * findViewById returns null for an id it does not find under root, and that null is stored as
     * is.
     */
    public ActivityHandleSettingsBinding(LinearLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.sideGroup = root.findViewById(R.id.sideGroup);
        // Both side buttons are bound apart from sideGroup, so a caller can check either one
        // directly.
        this.radioRight = root.findViewById(R.id.radioRight);
        this.radioLeft = root.findViewById(R.id.radioLeft);
        this.handleColorButton = root.findViewById(R.id.handleColorButton);
        this.handleColorSwatch = root.findViewById(R.id.handleColorSwatch);
        this.widthSeekBar = root.findViewById(R.id.widthSeekBar);
        this.heightSeekBar = root.findViewById(R.id.heightSeekBar);
        this.positionSeekBar = root.findViewById(R.id.positionSeekBar);
        this.templateView = root.findViewById(R.id.templateView);
    }

    public static ActivityHandleSettingsBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout.
        return new ActivityHandleSettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_handle_settings, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
