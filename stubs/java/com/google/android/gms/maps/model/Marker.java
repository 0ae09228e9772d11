// Stands in for the Maps SDK's Marker: the app-side handle on a marker's IMarkerDelegate.
package com.google.android.gms.maps.model;

import remote.MarkerDelegate;

public final class Marker {
  public final MarkerDelegate delegate;

  public Marker(MarkerDelegate delegate) {
    this.delegate = delegate;
  }
}
