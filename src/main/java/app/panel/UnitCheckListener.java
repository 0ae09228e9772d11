package app.panel;

import static app.panel.MainPanelController.appContext;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import calnodex.sidebar.edge.panel.R;
import ruler.RulerPrefs;
import ruler.RulerView;
import tools.CalculatorViews;

/**
 * Unit option checked callback. Saves the chosen ruler unit and adds the ruler view
 * to its container.
 */
public final class UnitCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CalculatorViews calculatorViews;
    public final RulerView unitView;

    public UnitCheckListener(final CalculatorViews calculatorViews, final RulerView unitView) {
        this.calculatorViews = calculatorViews;
        this.unitView = unitView;
    }

    /**
     * Checked means inch and unchecked means cm. The toggle background and the saved preference
     * both follow the new state.
     */
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        ToggleButton unitToggle = calculatorViews.changeRuler;
        String unit;
        if (isChecked) {
            unitToggle.setBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.ic_inch));
            unit = "inch";
        } else {
            unitToggle.setBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.ic_centimeter));
            unit = "cm";
        }
        RulerPrefs.saveRulerPrefs(unit, appContext);
        // unitView is taken out first, because ViewGroup.addView throws for a child that is
        // already attached.
        calculatorViews.rulerContainer.removeView(unitView);
        calculatorViews.rulerContainer.addView(unitView);
    }
}
