/*
 * Receives the map-ready event from the maps service. For transaction code 1 it turns the incoming
 * binder into a map delegate, wraps it in a GoogleMap and hands that to the MapReadyBinding's
 * callback; other codes return false so they are not handled here.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.RemoteStub;

import com.google.android.gms.maps.MapReadyBinding;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IOnMapReadyCallback;

public abstract class OnMapReadyCallbackStub extends RemoteStub implements IOnMapReadyCallback {
  public OnMapReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
    if (1 == code) {
      IBinder binder = payload.readStrongBinder();
      IInterface iface;
      if (binder == null) {
        iface = null;
      } else {
        String descriptor = "com.google.android.gms.maps.internal.IGoogleMapDelegate";
        IInterface local = binder.queryLocalInterface(descriptor);
        // A delegate in this process is used directly, a remote binder is wrapped in
        // GoogleMapDelegateProxy, and a null binder gives a null delegate.
        iface = local instanceof IGoogleMapDelegate ? (IGoogleMapDelegate) local : new GoogleMapDelegateProxy(binder);
      }
      ((MapReadyBinding) this).callback.onMapReady(new GoogleMap((IGoogleMapDelegate) iface));
      reply.writeNoException();
      return true;
    }
    else {
      return false;
    }
  }
}
