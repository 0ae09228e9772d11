// Stands in for Material's MaterialColors (getColor, layer) under the names the copied
// MaterialRadioButton uses; it calls the served Material 1.2.1.
package app.ui.color;

import android.view.View;

import com.google.android.material.color.MaterialColors;

public final class ColorUtils {
  public static int getThemeAttrColor(View view, int colorAttribute) {
    return MaterialColors.getColor(view, colorAttribute);
  }

  public static int compositeColor(int backgroundColor, int overlayColor, float overlayAlpha) {
    return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
  }
}
