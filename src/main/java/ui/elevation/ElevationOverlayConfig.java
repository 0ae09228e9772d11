/*
 * Collects, once at construction, the theme values needed to tint surfaces by elevation. These are
 * whether the overlay is enabled (false if the attribute is missing), the overlay, accent and
 * surface colors (0 if missing), and the screen density. ELEVATION_SCALE is a static constant;
 * Math.round makes it 5.
 */
package ui.elevation;

import android.content.Context;

import calnodex.sidebar.edge.panel.R;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

public class ElevationOverlayConfig {

  public static final int ELEVATION_SCALE = (int) Math.round(5.1000000000000005);

  public final boolean overlayEnabled;

  public final int overlayColor;

  public final int accentColor;

  public final int surfaceColor;

  public final float density;

  public ElevationOverlayConfig(Context context) {
    overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    // The density converts dp to pixels. For example, 2.0 means 1 dp is 2 pixels.
    density = context.getResources().getDisplayMetrics().density;
  }

}
