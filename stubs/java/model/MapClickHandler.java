// Stands in for the Maps SDK's Marker: the app-side handle on a marker's IMarkerDelegate.
package model;

import remote.MarkerDelegate;

public final class MapClickHandler {
  public final MarkerDelegate delegate;

  public MapClickHandler(MarkerDelegate delegate) {
    this.delegate = delegate;
  }
}
