// Stands in for the Maps service's IMarkerDelegate: one marker in the stand-in map's list.
package maps.service;

import android.os.Parcel;

import model.MarkerOptionsHolder;
import remote.RemoteStub;

final class MarkerService extends RemoteStub {
  private final GoogleMapService map;
  final MarkerOptionsHolder options;

  MarkerService(GoogleMapService map, MarkerOptionsHolder options) {
    super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    this.map = map;
    this.options = options;
  }

  // The icon is graphics.FloatValues' wrapped hue; a marker without one is red
  float hue() {
    return options.icon == null ? 0f : com.google.android.gms.dynamic.ObjectWrapper.<Float>unwrap(options.icon);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
    if (code == 1) { // remove
      map.markers.remove(this);
      map.markersChanged();
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
