// Stands in for the Maps service's IGoogleMapDelegate: a flat map of the whole world. It keeps the
// added markers in a list, shows a plain view that draws nothing, and turns a tap into a LatLng (x
// across the width is longitude -180..180, y down the height is latitude 90..-90) that it delivers
// to the IOnMapClickListener. The camera always shows the whole world and there is no traffic layer.
package maps.service;

import android.content.Context;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.maps.ParcelUtils;
import com.google.android.gms.internal.maps.RemoteStub;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

final class GoogleMapService extends RemoteStub {
  final List<MarkerService> markers = new ArrayList<>();
  private IBinder clickListener;
  private View view;

  GoogleMapService() {
    super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
  }

  View createView(Context context) {
    view = new MapView(context);
    return view;
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
    switch (code) {
      case 4: // moveCamera
      case 5: // animateCamera
      case 18: // setTrafficEnabled
        reply.writeNoException();
        return true;
      case 11: // addMarker
        MarkerService marker = new MarkerService(this, payload.readInt() == 0 ? null : MarkerOptions.CREATOR.createFromParcel(payload));
        markers.add(marker);
        reply.writeNoException();
        reply.writeStrongBinder(marker);
        return true;
      case 28: // setOnMapClickListener
        clickListener = payload.readStrongBinder();
        reply.writeNoException();
        return true;
      default:
        return false;
    }
  }

  // Calls a caller's callback Binder (its transaction 1) with the arguments in data
  static void callBack(IBinder callback, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      callback.transact(1, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  private final class MapView extends View {
    MapView(Context context) {
      super(context);
      setBackgroundColor(Color.rgb(170, 211, 223));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null && getWidth() > 0 && getHeight() > 0) {
        LatLng latLng = new LatLng(90 - event.getY() / getHeight() * 180, event.getX() / getWidth() * 360 - 180);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapClickListener");
        ParcelUtils.writeParcelable(data, latLng);
        try {
          callBack(clickListener, data);
        } catch (RemoteException e) {
          throw new RuntimeRemoteException(e);
        }
      }
      return true;
    }
  }
}
