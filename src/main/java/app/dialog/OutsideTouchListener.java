/*
 * Detects touches that land outside a dialog's content area and passes them to the dialog as
 * outside touches. The constructor stores the padding offset and the window touch slop. On every
 * event, onTouch rebuilds the content rectangle from the content view's current position plus that
 * padding. Only points outside that rectangle are copied and handed to Dialog.onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
  public final Dialog dialog;
  public final int top;
  public final int left;
  public final int touchSlop;

  public OutsideTouchListener(final Dialog dialog, final Rect padding) {
    this.dialog = dialog;
    this.left = padding.left;
    this.top = padding.top;
    // The scaled slop is used below to push a synthetic point past the window edge.
    this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    final View content = v.findViewById(android.R.id.content);
    // Example: padding left 16 with content left 0 and width 300 gives l=16 and r=316.
    final int l = left + content.getLeft();
    final int r = l + content.getWidth();
    final int t = top + content.getTop();
    final int b = t + content.getHeight();

    if (!new RectF(l, t, r, b).contains(event.getX(), event.getY())) {
      MotionEvent outsideEvent = MotionEvent.obtain(event);

      if (event.getAction() == MotionEvent.ACTION_UP) {
        outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
      }

      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        // Report the touch as a down event placed outside the window's touch slop
        outsideEvent.setAction(MotionEvent.ACTION_DOWN);
        // With a slop of 24 the point becomes (-25, -25), one pixel past the slop on each axis.
        outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
      }

      v.performClick();

      // The dialog's own handling decides what happens next, and its return value is reported as
      // whether the touch was consumed.
      return dialog.onTouchEvent(outsideEvent);
    } else {
      // Touches inside the content return false, so the view handles them normally.
      return false;
    }
  }

}
