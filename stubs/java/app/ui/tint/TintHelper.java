// Stands in for Material's MaterialResources.getColorStateList under the name the copied
// MaterialRadioButton uses; it calls the served Material 1.2.1.
package app.ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

public final class TintHelper {
  public static ColorStateList getTintList(Context context, TypedArray attributes, int index) {
    return MaterialResources.getColorStateList(context, attributes, index);
  }
}
