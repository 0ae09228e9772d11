/*
 * Flips the owner's inchRuler flag on each click, saves the matching unit ("inch" or "cm") through
 * RulerPrefs, sets the chosen button's icon and re-attaches the ruler view to its container. Both
 * modes share the one flag and differ only in which button's icon changes.
 */
package app.panel;

import static app.panel.MainPanelController.appContext;

import android.view.View;

import calnodex.sidebar.edge.panel.R;
import ruler.RulerPrefs;
import ruler.RulerView;
import tools.CalculatorViews;

/**
 * Switches ruler unit reference.
 */
public final class UnitSwitchListener implements View.OnClickListener {

    /**
     * 0 updates btnChangeRulerRight; any other value updates btnChangeRulerLeft. Both toggle the same inchRuler flag.
     */
    public final int mode;
    /**
     * Holds inchRuler, which both modes read and flip.
     */
    public final MainPanelController owner;
    public final CalculatorViews calculatorViews;
    /**
     * Taken out of rulerContainer and added back on every click.
     */
    public final RulerView unitView;

    /**
     * Mode:
     * 0: updates the second unit icon
     * Default: updates the first unit icon
     */
    public UnitSwitchListener(final MainPanelController owner,
                              final CalculatorViews calculatorViews,
                              final RulerView unitView,
                              final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.calculatorViews = calculatorViews;
        this.unitView = unitView;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                MainPanelController panel = owner;
                CalculatorViews views = calculatorViews;
                // Removed before the add below, since a view that already has a parent cannot be
                // added again.
                views.rulerContainer.removeView(unitView);
                // Example: with inchRuler false, a mode 0 click sets the flag true, shows the inch
                // icon on the right button and saves "inch". A mode 1 click then sets it false,
                // shows the centimeter icon on the left button and saves "cm", while the right
                // icon still shows inch.
                if (!panel.inchRuler) {
                    panel.inchRuler = true;
                    views.btnChangeRulerRight.setImageResource(R.drawable.ic_inch);
                    RulerPrefs.saveRulerPrefs("inch", appContext);
                } else {
                    panel.inchRuler = false;
                    views.btnChangeRulerRight.setImageResource(R.drawable.ic_centimeter);
                    RulerPrefs.saveRulerPrefs("cm", appContext);
                }
                // Added back only after the unit has been saved.
                views.rulerContainer.addView(unitView);
                break;
            }
            default: {
                MainPanelController panel = owner;
                CalculatorViews views = calculatorViews;
                views.rulerContainer.removeView(unitView);
                if (!panel.inchRuler) {
                    panel.inchRuler = true;
                    views.btnChangeRulerLeft.setImageResource(R.drawable.ic_inch);
                    RulerPrefs.saveRulerPrefs("inch", appContext);
                } else {
                    panel.inchRuler = false;
                    views.btnChangeRulerLeft.setImageResource(R.drawable.ic_centimeter);
                    RulerPrefs.saveRulerPrefs("cm", appContext);
                }
                views.rulerContainer.addView(unitView);
                break;
            }
        }
    }
}
