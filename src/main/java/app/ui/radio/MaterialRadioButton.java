/*
 * A radio button that wraps its context in a Material theme overlay and reads buttonTint and
 * useMaterialThemeColors from its styled attributes. When the view is attached, it can apply a
 * tint built from the theme's colorControlActivated, colorOnSurface and colorSurface. That tint is
 * built lazily and cached in materialThemeTintList. setUseMaterialThemeColors switches between the
 * theme tint and no tint.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import calnodex.sidebar.edge.panel.R;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.color.MaterialColors;

public class MaterialRadioButton extends AppCompatRadioButton {

  /**
   * ColorStateList uses the first row that matches the view's state, and each row's index matches
   * the index in the colors array; for example, an enabled, checked button matches row 0 and gets
   * colors[0].
   */
  public static final int[][] STATE_LIST =
      new int[][] {
          new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  /**
   * Set from the XML attribute in the constructor and by setUseMaterialThemeColors; it is only
   * acted on in onAttachedToWindow when no tint is present.
   */
  public boolean useMaterialThemeColors;
  /**
   * Cache for the theme tint; it is built once on first use, so later theme colour changes do not
   * reach an instance that already built it.
   */
  public ColorStateList materialThemeTintList;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle,
        R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs,
        R.attr.radioButtonStyle);
    // getContext() returns the overlay-wrapped context passed to super, so attributes resolve
    // against the Material overlay.
    Context themedContext = getContext();
    TypedArray attributes =
        ThemeEnforcement.obtainStyledAttributes(
            themedContext,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // The button tint is replaced only when buttonTint is set; otherwise the inherited tint
    // stays.
    if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      setButtonTintList(MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
    }
    useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

    // The TypedArray is recycled only after both attribute reads, because it must not be read
    // after recycling.
    attributes.recycle();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The theme tint is applied only when no tint is set yet, so a tint from buttonTint takes
    // precedence.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Passing false sets the tint to null, which also removes a tint that came from buttonTint.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialThemeTintList == null) {
      int colorControlActivated =
          MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface =
          MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface =
          MaterialColors.getColor(this, R.attr.colorSurface);
      int[] colors = new int[STATE_LIST.length];
      // Layering at alpha 1 gives the activated colour fully opaque over the surface, for enabled
      // and checked.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      // Enabled and unchecked shows on-surface at 54% over the surface colour.
      colors[1] =
          MaterialColors.layer(
              colorSurface,
              colorOnSurface,
              0.54f);
      // Both disabled states use on-surface at 38%, so disabled checked and unchecked buttons are
      // tinted alike.
      colors[2] =
          MaterialColors.layer(
              colorSurface,
              colorOnSurface,
              0.38f);
      colors[3] =
          MaterialColors.layer(
              colorSurface,
              colorOnSurface,
              0.38f);
      materialThemeTintList = new ColorStateList(STATE_LIST, colors);
    }
    return materialThemeTintList;
  }
}
