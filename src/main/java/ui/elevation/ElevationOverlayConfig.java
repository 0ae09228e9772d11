package ui.elevation;

import android.content.Context;

import calnodex.sidebar.edge.panel.R;

import o5.b_2;

import y.c_2;

public class ElevationOverlayConfig {

  /**
   * Rounds to 5; the small excess over 5.1 does not change the rounded result.
   */
  public static final int ELEVATION_SCALE = (int) Math.round(5.1000000000000005);

  public final boolean overlayEnabled;

  public final int overlayColor;

  public final int accentColor;

  public final int surfaceColor;

  public final float density;

  public ElevationOverlayConfig(Context context) {
    overlayEnabled = b_2.b(context, R.attr.elevationOverlayEnabled, false);
    overlayColor = c_2.a(context, R.attr.elevationOverlayColor, 0);
    accentColor = c_2.a(context, R.attr.elevationOverlayAccentColor, 0);
    surfaceColor = c_2.a(context, R.attr.colorSurface, 0);
    // Density is read once here, so a later configuration change is not picked up by this
    // instance.
    density = context.getResources().getDisplayMetrics().density;
  }

}
