// Stands in for the Maps SDK's BitmapDescriptorFactory.defaultMarker: the stand-in's marker icon is
// the wrapped hue, which the stand-in map draws the marker in.
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {
  public static final float HUE_RED = 0.0f;

  public static BitmapDescriptor defaultMarker(float hue) {
    return new BitmapDescriptor(ObjectWrapper.wrap(hue));
  }
}
