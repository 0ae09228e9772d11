/*
 * Appends one keypad symbol to the calculator expression per click and keeps the entry flags on
 * the MainPanelController up to date. The key index given at construction picks the symbol: 0 is
 * "1", 1 is "*", 2 is ".", 3 is "4", 4 is "7", and any other value is "0". Digit keys set
 * digitEntered and clear errorShown, while "*" clears digitEntered and decimalEntered and blanks
 * the result view. The '=' handler in CalculatorMinusEqualsListener reads these flags, so nothing
 * is evaluated here.
 */
package app.panel;

import android.view.View;

import tools.CalculatorViews;

/**
 * Calculator key-pad 1, multiply, decimal, 4, 7 and 0 button click callback.
 */
public final class CalculatorDecimalListener implements View.OnClickListener {

    /**
     * Fixed per instance; values outside 0 to 4 all fall into the default branch and append "0".
     */
    public final int key;

    /**
     * Shared with the other keypad listeners, so flag changes made here are seen by the '='
     * handler.
     */
    public final MainPanelController owner;

    public final CalculatorViews calculatorViews;

    public CalculatorDecimalListener(final MainPanelController owner, final CalculatorViews calculatorViews, final int key) {
        this.key = key;
        this.owner = owner;
        this.calculatorViews = calculatorViews;
    }

    @Override
    public final void onClick(final View v) {
        CalculatorViews views = calculatorViews;
        switch (key) {
            case 0: {
                MainPanelController panel = owner;
                // The new text is the old text plus "1", so "12+" becomes "12+1".
                views.expressionView.setText(views.expressionView.getText() + "1");
                panel.digitEntered = true;
                panel.errorShown = false;
                break;
            }
            case 1: {
                MainPanelController panel = owner;
                // Both flags are cleared before the text changes, so '=' stays disabled until a
                // digit follows "*".
                panel.decimalEntered = false;
                panel.digitEntered = false;
                try {
                    views.expressionView.setText(views.expressionView.getText() + "*");
                    views.resultView.setText(null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            }
            // '.' is added only while decimalEntered is false, and only operators reset it. This gives
            // one point per operand: "1.5+2." is accepted, but a second '.' after "1.5" is
            // ignored.
            case 2: {
                MainPanelController panel = owner;
                if (!panel.decimalEntered) {
                    views.expressionView.setText(views.expressionView.getText() + ".");
                    panel.decimalEntered = true;
                }
                break;
            }
            case 3: {
                MainPanelController panel = owner;
                views.expressionView.setText(views.expressionView.getText() + "4");
                panel.digitEntered = true;
                panel.errorShown = false;
                break;
            }
            case 4: {
                MainPanelController panel = owner;
                views.expressionView.setText(views.expressionView.getText() + "7");
                panel.digitEntered = true;
                panel.errorShown = false;
                break;
            }
            default: {
                MainPanelController panel = owner;
                views.expressionView.setText(views.expressionView.getText() + "0");
                panel.digitEntered = true;
                panel.errorShown = false;
                break;
            }
        }
    }
}
