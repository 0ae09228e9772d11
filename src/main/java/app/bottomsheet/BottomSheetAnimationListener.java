package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomSheetAnimationListener implements
        ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior sheetBehavior;

    public BottomSheetAnimationListener(BottomSheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }

    /**
     * Passes each animated float to the shape drawable held by the behavior; frames are skipped
     * while that drawable is null.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        float angle = (float) valueAnimator.getAnimatedValue();
        MaterialShapeDrawable shapeDrawable = sheetBehavior.materialShapeDrawable;
        if (shapeDrawable != null) {
            shapeDrawable.setInterpolation(angle);
        }
    }
}
