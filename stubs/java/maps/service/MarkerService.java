// Stands in for the Maps service's IMarkerDelegate: one marker in the stand-in map's list.
package maps.service;

import android.os.Parcel;

import com.google.android.gms.internal.maps.RemoteStub;
import com.google.android.gms.maps.model.MarkerOptions;

final class MarkerService extends RemoteStub {
  private final GoogleMapService map;
  final MarkerOptions options;

  MarkerService(GoogleMapService map, MarkerOptions options) {
    super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    this.map = map;
    this.options = options;
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
    if (code == 1) { // remove
      map.markers.remove(this);
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
