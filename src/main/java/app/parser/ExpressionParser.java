package app.parser;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of item_view_language, a row of the language list.
 */
public final class ExpressionParser {

    public final ConstraintLayout root;
    /** Layout id TVTitle. */
    public final TextView titleView;
    /** Layout id radioLanguage. */
    public final RadioButton radioView;
    /** Layout id view6, the line under the row. */
    public final View divider;

    public ExpressionParser(ConstraintLayout root, TextView TVTitle, RadioButton radioLanguage, View divider) {
        this.root = root;
        this.titleView = TVTitle;
        this.radioView = radioLanguage;
        this.divider = divider;
    }
}
