// Stands in for Material's BottomSheetBehavior as the copied corner animator reaches it: the
// behaviour's shape drawable (private in the served 1.2.1) as the field materialShapeDrawable.
package app.bottomsheet;

import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
  public MaterialShapeDrawable materialShapeDrawable;
}
