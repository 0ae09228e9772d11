package app.panel;

import android.view.View;

import tools.CalculatorViews;

/**
 * Calculator keypad plus, divide, 2, 5 and 8 key click callback.
 */
public final class CalculatorKeypadListener implements View.OnClickListener {

    /**
     * 0 adds '+', 1 adds '/', 2 adds '2', 3 adds '5', and any other value adds '8'.
     */
    public final int key;

    public final MainPanelController owner;

    public final CalculatorViews calculatorViews;

    public CalculatorKeypadListener(final MainPanelController owner, final CalculatorViews calculatorViews, final int key) {
        this.key = key;
        this.owner = owner;
        this.calculatorViews = calculatorViews;
    }

    @Override
    public final void onClick(final View v) {
        CalculatorViews views = calculatorViews;
        switch (key) {
            // An operator clears decimalEntered so the next operand may take a '.'. It clears
            // digitEntered so '=' waits for a digit. The shown result is cleared.
            case 0: {
                MainPanelController panel = owner;
                panel.decimalEntered = false;
                panel.digitEntered = false;
                views.expressionView.setText(views.expressionView.getText() + "+");
                views.resultView.setText(null);
                break;
            }
            case 1: {
                MainPanelController panel = owner;
                panel.decimalEntered = false;
                panel.digitEntered = false;
                try {
                    views.expressionView.setText(views.expressionView.getText() + "/");
                    views.resultView.setText(null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            }
            // A digit makes '=' usable again (digitEntered) and clears the error flag
            // (errorShown). Digits leave decimalEntered alone, so a second '.' stays blocked.
            case 2: {
                MainPanelController panel = owner;
                views.expressionView.setText(views.expressionView.getText() + "2");
                panel.digitEntered = true;
                panel.errorShown = false;
                break;
            }
            case 3: {
                MainPanelController panel = owner;
                views.expressionView.setText(views.expressionView.getText() + "5");
                panel.digitEntered = true;
                panel.errorShown = false;
                break;
            }
            default: {
                MainPanelController panel = owner;
                views.expressionView.setText(views.expressionView.getText() + "8");
                panel.digitEntered = true;
                panel.errorShown = false;
                break;
            }
        }
    }
}
