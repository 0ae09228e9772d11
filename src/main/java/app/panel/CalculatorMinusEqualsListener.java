/*
 * Handles the minus, equals, 3, 6 and 9 keys, picked by the key index: 0 appends "-", 1 evaluates,
 * and 2, 3 and other values append "3", "6" and "9". Evaluation hands the whole expression text to
 * ExpressionParser, evaluates the parsed result and writes it with Double.toString, so a value of
 * 16 shows as "16.0". The flags it reads and writes live on the shared MainPanelController and are
 * also set by the other keypad listeners.
 */
package app.panel;

import android.view.View;

import expression.ExpressionParser;
import tools.CalculatorViews;

/**
 * Calculator key-pad minus, equals, 3, 6 and 9 click callback.
 */
public final class CalculatorMinusEqualsListener implements View.OnClickListener {

    /**
     * Values outside 0 to 3 take the default branch and append "9".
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
        CalculatorViews views = calculatorViews;
        switch (key) {
            case 0: {
                MainPanelController panel = owner;
                // This is the same reset as the other operators: the next operand may take a '.',
                // and '=' waits for a digit.
                panel.decimalEntered = false;
                panel.digitEntered = false;
                views.expressionView.setText(views.expressionView.getText() + "-");
                views.resultView.setText(null);
                break;
            }
            case 1: {
                // evaluate only after a digit and when no error is shown
                if (owner.digitEntered && !owner.errorShown) {
                    // The expression text is left as is and only the result view changes, so
                    // further keys extend the same expression.
                    String expression = calculatorViews.expressionView.getText().toString();
                    try {
                        ExpressionParser parser = new ExpressionParser(expression);
                        double result = parser.parse().evaluate();
                        // This runs only after parse and evaluate both return, so a failure never
                        // leaves a partial result.
                        calculatorViews.resultView.setText(Double.toString(result));
                        // decimalEntered is set after a result so that '.' is ignored until an operator
                        // is pressed.
                        owner.decimalEntered = true;
                    } catch (Exception e) {
                        // Any parse or evaluation failure shows "Error". It sets errorShown and
                        // clears digitEntered, so '=' does nothing until another digit is typed.
                        calculatorViews.resultView.setText("Error");
                        owner.errorShown = true;
                        owner.digitEntered = false;
                    }
                }
                break;
            }
            case 2: {
                MainPanelController panel = owner;
                // Typing a digit after an "Error" clears errorShown, so '=' can retry the edited
                // expression.
                views.expressionView.setText(views.expressionView.getText() + "3");
                panel.digitEntered = true;
                panel.errorShown = false;
                break;
            }
            case 3: {
                MainPanelController panel = owner;
                views.expressionView.setText(views.expressionView.getText() + "6");
                panel.digitEntered = true;
                panel.errorShown = false;
                break;
            }
            default: {
                MainPanelController panel = owner;
                views.expressionView.setText(views.expressionView.getText() + "9");
                panel.digitEntered = true;
                panel.errorShown = false;
                break;
            }
        }
    }
}
