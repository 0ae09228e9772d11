/*
 * Holds typed references to the panel settings screen's views. Unlike the bindings that take
 * looked-up views as arguments, this constructor looks up every child itself with
 * root.findViewById, so any inflated copy of the layout wires all fields. inflate only inflates
 * and delegates.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import calnodex.sidebar.edge.panel.R;
import calnodex.sidebar.edge.panel.Utils.AdUtils.TemplateView;

/**
 * View binding of activity_edge_panel_settings: the panel preview and the controls of the panel's
 * look.
 */
public final class ActivityEdgePanelSettingsBinding {

    public final LinearLayout root;
    public final ImageView backButton;
    public final FrameLayout previewView;
    public final FrameLayout previewPanel;
    public final View previewIcon;
    public final LinearLayout panelColorButton;
    public final View panelColorSwatch;
    public final SeekBar widthSeekBar;
    public final SeekBar transparencySeekBar;
    public final RadioGroup iconShapeGroup;
    public final RadioButton radioBtnICircle;
    public final RadioButton radioBtnISquare;
    public final SwitchCompat labelSwitch;
    public final RadioGroup columnsGroup;
    public final SwitchCompat roundedSwitch;
    public final TemplateView templateView;

    /**
     * root.findViewById searches root and all its descendants. It returns null for an id it does
     * not find, and that leaves the field null.
     */
    public ActivityEdgePanelSettingsBinding(LinearLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.backButton);
        this.previewView = root.findViewById(R.id.previewView);
        this.previewPanel = root.findViewById(R.id.previewPanel);
        // Typed as a plain View, as panelColorSwatch is too, so any view class under this id is
        // assigned without a cast failure.
        this.previewIcon = root.findViewById(R.id.previewIcon);
        this.panelColorButton = root.findViewById(R.id.panelColorButton);
        this.panelColorSwatch = root.findViewById(R.id.panelColorSwatch);
        this.widthSeekBar = root.findViewById(R.id.widthSeekBar);
        this.transparencySeekBar = root.findViewById(R.id.transparencySeekBar);
        this.iconShapeGroup = root.findViewById(R.id.iconShapeGroup);
        // Bound apart from iconShapeGroup, so a caller can check or read either shape button
        // directly.
        this.radioBtnICircle = root.findViewById(R.id.radioBtnICircle);
        this.radioBtnISquare = root.findViewById(R.id.radioBtnISquare);
        this.labelSwitch = root.findViewById(R.id.labelSwitch);
        this.columnsGroup = root.findViewById(R.id.columnsGroup);
        this.roundedSwitch = root.findViewById(R.id.roundedSwitch);
        this.templateView = root.findViewById(R.id.templateView);
    }

    public static ActivityEdgePanelSettingsBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout. With a null parent, the caller
        // attaches the root itself.
        return new ActivityEdgePanelSettingsBinding((LinearLayout) inflater.inflate(R.layout.activity_edge_panel_settings, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
