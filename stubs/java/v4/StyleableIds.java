// Stands in for Material's R.styleable.MaterialRadioButton in the order the copied
// MaterialRadioButton reads it: 0 = buttonTint, 1 = useMaterialThemeColors.
package v4;

import com.google.android.material.R;

public final class StyleableIds {
  public static final int[] radioButton = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
