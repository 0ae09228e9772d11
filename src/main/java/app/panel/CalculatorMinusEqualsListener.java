package app.panel;

import android.view.View;

import expression.ExpressionParser;
import tools.CalculatorViews;

/**
 * Calculator key-pad minus, equals, 3, 6 and 9 click callback.
 */
public final class CalculatorMinusEqualsListener implements View.OnClickListener {

    /**
     * 0 adds '-', 1 evaluates, 2 adds '3', 3 adds '6', and any other value adds '9'.
     */
    public final int key;

    public final MainPanelController owner;

    public final CalculatorViews calculatorViews;

    public CalculatorMinusEqualsListener(final MainPanelController owner, final CalculatorViews calculatorViews, final int key) {
        this.key = key;
        this.owner = owner;
        this.calculatorViews = calculatorViews;
    }

    @Override
    public final void onClick(final View v) {
        CalculatorViews context = calculatorViews;
        switch (key) {
            // Minus is an operator: it re-allows '.', blocks '=' until the next digit, and clears
            // the result.
            case 0: {
                MainPanelController $ = owner;
                $.torchOn = false;
                $.torchAvailable = false;
                context.expressionView.setText(context.expressionView.getText() + "-");
                context.resultView.setText(null);
                break;
            }
            case 1: {
                // evaluate only after a digit and when no error is shown
                if (owner.torchAvailable && !owner.flashEnabled) {
                    String expression = calculatorViews.expressionView.getText().toString();
                    try {
                        // "12+3" shows "15.0", because Double.toString always prints a decimal
                        // part.
                        ExpressionParser parser = new ExpressionParser(expression);
                        double result = parser.parse().evaluate();
                        calculatorViews.resultView.setText(Double.toString(result));
                        // torchOn is set after a result so that '.' is ignored until an operator
                        // is pressed.
                        owner.torchOn = true;
                    } catch (Exception e) {
                        // Any parse or evaluation failure shows "Error". It sets flashEnabled and
                        // clears torchAvailable, so '=' does nothing until another digit is typed.
                        calculatorViews.resultView.setText("Error");
                        owner.flashEnabled = true;
                        owner.torchAvailable = false;
                    }
                }
                break;
            }
            case 2: {
                MainPanelController $ = owner;
                context.expressionView.setText(context.expressionView.getText() + "3");
                $.torchAvailable = true;
                $.flashEnabled = false;
                break;
            }
            case 3: {
                MainPanelController $ = owner;
                context.expressionView.setText(context.expressionView.getText() + "6");
                $.torchAvailable = true;
                $.flashEnabled = false;
                break;
            }
            default: {
                MainPanelController $ = owner;
                context.expressionView.setText(context.expressionView.getText() + "9");
                $.torchAvailable = true;
                $.flashEnabled = false;
                break;
            }
        }
    }
}
