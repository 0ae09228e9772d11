// Stands in for the Maps SDK class whose static field the marker proxy reads (R8 left the read).
package com.google.android.gms.maps.model.internal;

public final class MarkerDelegateConstants {
  // Read by the callers only to load this class
  public static int initMarker;
}
