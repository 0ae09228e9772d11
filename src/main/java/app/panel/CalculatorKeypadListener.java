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
        CalculatorViews context = calculatorViews;
        switch (key) {
            // An operator clears torchOn so the next operand may take a '.'. It clears
            // torchAvailable so '=' waits for a digit. The shown result is cleared.
            case 0: {
                MainPanelController $ = owner;
                $.torchOn = false;
                $.torchAvailable = false;
                context.expressionView.setText(context.expressionView.getText() + "+");
                context.resultView.setText(null);
                break;
            }
            case 1: {
                MainPanelController $ = owner;
                $.torchOn = false;
                $.torchAvailable = false;
                try {
                    context.expressionView.setText(context.expressionView.getText() + "/");
                    context.resultView.setText(null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            }
            // A digit makes '=' usable again (torchAvailable) and clears the error flag
            // (flashEnabled). Digits leave torchOn alone, so a second '.' stays blocked.
            case 2: {
                MainPanelController $ = owner;
                context.expressionView.setText(context.expressionView.getText() + "2");
                $.torchAvailable = true;
                $.flashEnabled = false;
                break;
            }
            case 3: {
                MainPanelController $ = owner;
                context.expressionView.setText(context.expressionView.getText() + "5");
                $.torchAvailable = true;
                $.flashEnabled = false;
                break;
            }
            default: {
                MainPanelController $ = owner;
                context.expressionView.setText(context.expressionView.getText() + "8");
                $.torchAvailable = true;
                $.flashEnabled = false;
                break;
            }
        }
    }
}
