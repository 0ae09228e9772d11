/*
 * Draws a ruler with tick marks and numbers along the full height of the view. It uses centimetre
 * or inch units, read from the ruler_prefs preference on every draw. The constructor gets pixel
 * spacings for one millimetre step and one 1/32-inch step, and derives the text size and line
 * width from the millimetre spacing, so the whole ruler scales with that value. On the right side,
 * ticks grow from the right edge, count upward from the bottom, and have rotated labels. On the
 * left side, ticks grow from the left edge, count downward from the top, and have upright labels.
 */
package ruler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import calnodex.sidebar.edge.panel.R;

import androidx.core.content.ContextCompat;

@SuppressLint("ViewConstructor")
public class RulerView extends View {

  public int textSize;

  public int tickColor;

  public Context context;

  public boolean rightSide;

  /**
   * This is the number of millimetre steps that fit in the view height. It is recomputed on each
   * draw.
   */
  public double cmSteps;

  /**
   * This is the number of 1/32-inch steps that fit in the view height. It is recomputed on each
   * draw.
   */
  public double inchSteps;

  public double viewHeight;

  public double viewWidth;

  /**
   * This is the pixel distance between millimetre ticks. It also sets tick lengths, text size and
   * stroke width, including in inch mode.
   */
  public double cmSpacing;

  /**
   * This is the pixel distance between 1/32-inch ticks.
   */
  public double inchSpacing;

  public float strokeWidth;

  public RulerView(Context context, double cmSpacing, double inchSpacing,
      boolean rightSide) {
    super(context);
    this.context = context;
    this.cmSpacing = cmSpacing;
    this.inchSpacing = inchSpacing;
    this.rightSide = rightSide;
    tickColor = ContextCompat.getColor(context, R.color.black);
    // Both values are derived from cmSpacing. For example, cmSpacing 10 gives a text size of 25
    // (cast to int) and a stroke width of 1.5.
    textSize = (int) (cmSpacing * 2.5);
    strokeWidth = (float) (cmSpacing * .15);
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The size is read on each draw, so the tick count follows the current layout. For example, a
    // height of 1000 with cmSpacing 10 gives 100 steps, i from 0 to 99, with labels 0 to 9.
    viewHeight = getHeight();
    viewWidth = getWidth();
    cmSteps = viewHeight / cmSpacing;
    inchSteps = viewHeight / inchSpacing;

    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(tickColor);
    paint.setAlpha(255);
    paint.setTextSize(textSize);
    paint.setStrokeWidth(strokeWidth);

    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    // When no unit has been saved, the default is inch.
    String rulerUnit = pref.getString("ruler_prefs", "inch");

    // In cm mode each step is a millimetre, labelled every full centimetre;
    // in inch mode each step is 1/32 inch, labelled every full inch.
    if (rightSide) {
      if (rulerUnit.equals("cm")) {
        Log.e("TAG", "onDraw:isRight CM");
        Path path = new Path();
        // The step lines start at viewHeight, so 0 is at the bottom edge and the numbers grow
        // upward.
        for (int i = 0; i < cmSteps; i++) {
          // Full centimetres get the longest tick, 8 steps long, plus a label. Half centimetres
          // get 5 and other millimetres get 3. The label i / 10 uses integer division, so i = 30
          // shows 3.
          if (i % 10 == 0) {
            canvas.drawLine((float) (viewWidth - cmSpacing * 8), (float) (viewHeight - cmSpacing * i),
                (float) (viewWidth), (float) (viewHeight - cmSpacing * i), paint);
            path.reset();
            // The path runs from 0.25 text size above the tick to one full text size above it, so
            // drawTextOnPath writes the label rotated, reading upward. It sits textSize / 5 pixels
            // left of the tick's inner end, and that division is integer division.
            path.moveTo((float) (viewWidth - cmSpacing * 8 - textSize / 5),
                (float) (viewHeight - cmSpacing * i - textSize * 0.25));
            path.lineTo((float) (viewWidth - cmSpacing * 8 - textSize / 5), (float) (viewHeight - cmSpacing * i - textSize));
            canvas.drawTextOnPath(i / 10 + "", path, 0, 0, paint);
          } else if (i % 5 == 0) {
            canvas.drawLine((float) (viewWidth - cmSpacing * 5), (float) (viewHeight - cmSpacing * i),
                (float) (viewWidth), (float) (viewHeight - cmSpacing * i), paint);
          } else {
            canvas.drawLine((float) (viewWidth - cmSpacing * 3), (float) (viewHeight - cmSpacing * i),
                (float) (viewWidth), (float) (viewHeight - cmSpacing * i), paint);
          }
        }
      } else {
        Log.e("TAG", "onDraw:isRight INCH");
        Path path = new Path();
        for (int i = 0; i < inchSteps; i++) {
          // Tick lengths fall with finer fractions: 8 steps for a whole inch with a label, then 6
          // for halves, 4 for quarters, 3 for eighths, 2 for sixteenths and 1.5 for
          // thirty-seconds. Every length is in cmSpacing units.
          if (i % 32 == 0) {
            canvas.drawLine((float) (viewWidth - cmSpacing * 8), (float) (viewHeight - inchSpacing * i),
                (float) (viewWidth), (float) (viewHeight - inchSpacing * i), paint);
            path.reset();
            path.moveTo((float) (viewWidth - cmSpacing * 8 - textSize / 5),
                (float) (viewHeight - inchSpacing * i - textSize * 0.25));
            path.lineTo((float) (viewWidth - cmSpacing * 8 - textSize / 5),
                (float) (viewHeight - inchSpacing * i - textSize));
            canvas.drawTextOnPath(i / 32 + "", path, 0, 0, paint);
          } else if (i % 16 == 0) {
            canvas.drawLine((float) (viewWidth - cmSpacing * 6), (float) (viewHeight - inchSpacing * i),
                (float) (viewWidth), (float) (viewHeight - inchSpacing * i), paint);
          } else if (i % 8 == 0) {
            canvas.drawLine((float) (viewWidth - cmSpacing * 4), (float) (viewHeight - inchSpacing * i),
                (float) (viewWidth), (float) (viewHeight - inchSpacing * i), paint);
          } else if (i % 4 == 0) {
            canvas.drawLine((float) (viewWidth - cmSpacing * 3), (float) (viewHeight - inchSpacing * i),
                (float) (viewWidth), (float) (viewHeight - inchSpacing * i), paint);
          } else if (i % 2 == 0) {
            canvas.drawLine((float) (viewWidth - cmSpacing * 2), (float) (viewHeight - inchSpacing * i),
                (float) (viewWidth), (float) (viewHeight - inchSpacing * i), paint);
          } else {
            canvas.drawLine((float) (viewWidth - cmSpacing * 1.5), (float) (viewHeight - inchSpacing * i),
                (float) (viewWidth), (float) (viewHeight - inchSpacing * i), paint);
          }
        }
      }
    } else {
      if (rulerUnit.equals("cm")) {
        Log.e("TAG", "onDraw:isLeft CM");
        // On the left side, step i lies i spacings below the top edge, so 0 is at the top.
        for (int i = 0; i < cmSteps; i++) {
          if (i % 10 == 0) {
            canvas.drawLine(0, (float) cmSpacing * i, (float) cmSpacing * 8, (float) cmSpacing * i, paint);
            // The label sits textSize / 5 pixels right of the long tick, and its baseline is one
            // text size below the tick, so the number hangs under its line.
            canvas.drawText(i / 10 + "", (float) cmSpacing * 8 + textSize / 5, (float) (cmSpacing * i + textSize), paint);
          } else if (i % 5 == 0) {
            canvas.drawLine(0, (float) cmSpacing * i, (float) cmSpacing * 5, (float) cmSpacing * i, paint);
          } else {
            canvas.drawLine(0, (float) cmSpacing * i, (float) cmSpacing * 3, (float) cmSpacing * i, paint);
          }
        }
      } else {
        Log.e("TAG", "onDraw:isLeft INCH");
        for (int i = 0; i < inchSteps; i++) {
          // This uses the same inch tick hierarchy as the right side, but the lines grow from the
          // left edge and the labels are horizontal.
          if (i % 32 == 0) {
            canvas.drawLine(0, (float) inchSpacing * i, (float) (cmSpacing * 8), (float) inchSpacing * i, paint);
            canvas.drawText(i / 32 + "", (float) cmSpacing * 8 + textSize / 5, (float) (inchSpacing * i + textSize), paint);
          } else if (i % 16 == 0) {
            canvas.drawLine(0, (float) inchSpacing * i, (float) (cmSpacing * 6), (float) inchSpacing * i, paint);
          } else if (i % 8 == 0) {
            canvas.drawLine(0, (float) inchSpacing * i, (float) (cmSpacing * 4), (float) inchSpacing * i, paint);
          } else if (i % 4 == 0) {
            canvas.drawLine(0, (float) inchSpacing * i, (float) (cmSpacing * 3), (float) inchSpacing * i, paint);
          } else if (i % 2 == 0) {
            canvas.drawLine(0, (float) inchSpacing * i, (float) (cmSpacing * 2), (float) inchSpacing * i, paint);
          } else {
            canvas.drawLine(0, (float) inchSpacing * i, (float) (cmSpacing * 1.5), (float) inchSpacing * i, paint);
          }
        }
      }
    }
  }
}
