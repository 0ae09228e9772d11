// Stands in for the Maps SDK's Marker: the app-side handle on a marker's IMarkerDelegate.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.model.internal.IMarkerDelegate;

public final class Marker {
  public final IMarkerDelegate delegate;

  public Marker(IMarkerDelegate delegate) {
    this.delegate = delegate;
  }
}
