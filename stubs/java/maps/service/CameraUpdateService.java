// Stands in for the Maps service's ICameraUpdateFactoryDelegate: a camera update is its wrapped
// argument. The stand-in map always shows the whole world, so it reads none.
package maps.service;

import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.RemoteStub;
import com.google.android.gms.maps.model.LatLng;

final class CameraUpdateService extends RemoteStub {
  CameraUpdateService() {
    super("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
    switch (code) {
      case 8: // newLatLng
        LatLng latLng = payload.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(payload);
        reply.writeNoException();
        reply.writeStrongBinder(ObjectWrapper.wrap(latLng).asBinder());
        return true;
      case 4: // zoomTo
        float zoom = payload.readFloat();
        reply.writeNoException();
        reply.writeStrongBinder(ObjectWrapper.wrap(zoom).asBinder());
        return true;
      default:
        return false;
    }
  }
}
