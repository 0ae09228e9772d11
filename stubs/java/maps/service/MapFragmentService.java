// Stands in for the Maps service's IMapFragmentDelegate: it makes the map's view and answers
// getMapAsync with its map (GoogleMapService) through the caller's IOnMapReadyCallback.
package maps.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.RemoteStub;
import com.google.android.gms.maps.model.RuntimeRemoteException;

final class MapFragmentService extends RemoteStub {
  private final GoogleMapService map = new GoogleMapService();

  MapFragmentService() {
    super("com.google.android.gms.maps.internal.IMapFragmentDelegate");
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
    switch (code) {
      case 4: // onCreateView
        LayoutInflater inflater = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(payload.readStrongBinder()));
        reply.writeNoException();
        reply.writeStrongBinder(ObjectWrapper.wrap(map.createView(inflater.getContext())).asBinder());
        return true;
      case 10: // onSaveInstanceState: the map's markers are written into the caller's bundle
        Bundle state = payload.readInt() == 0 ? new Bundle() : Bundle.CREATOR.createFromParcel(payload);
        state.putInt("map_markers", map.markers.size());
        reply.writeNoException();
        reply.writeInt(1);
        state.writeToParcel(reply, 0);
        return true;
      case 12: // getMapAsync: the map is ready once the caller's turn on the main thread ends
        IBinder callback = payload.readStrongBinder();
        new Handler(Looper.getMainLooper()).post(() -> {
          Parcel data = Parcel.obtain();
          data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapReadyCallback");
          data.writeStrongBinder(map);
          try {
            GoogleMapService.callBack(callback, data);
          } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
          }
        });
        reply.writeNoException();
        return true;
      default: // onCreate (3) and the other lifecycle calls change nothing on the plain map
        reply.writeNoException();
        return true;
    }
  }
}
