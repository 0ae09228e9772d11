/*
 * Binder proxy for a remote map: each call packs its arguments into a data parcel and sends them
 * under a fixed transaction code. The camera, traffic and click-listener calls send without
 * reading a reply, while addMarker waits for a reply and turns the returned binder into a marker
 * delegate.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.BinderProxy;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.maps.model.internal.IMarkerDelegate;
import com.google.android.gms.maps.model.internal.MarkerDelegateConstants;
import com.google.android.gms.maps.model.internal.MarkerDelegateProxy;
import com.google.android.gms.internal.maps.ParcelUtils;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IOnMapClickListener;

public final class GoogleMapDelegateProxy extends BinderProxy implements IGoogleMapDelegate {
  public GoogleMapDelegateProxy(IBinder remote) {
    super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 2);
  }
  @Override
  public final void animateCamera(IObjectWrapper cameraUpdate) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelUtils.writeStrongInterface(parcel, cameraUpdate);
    transactNoReply(5, parcel);
  }

  @Override
  public final IMarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelUtils.writeParcelable(parcel, markerOptions);
    Parcel reply = transactForReply(11, parcel);
    IMarkerDelegate markerDelegate;
    // A null binder means no marker came back and yields null. Otherwise queryLocalInterface
    // returns the object itself when it lives in this process, and only a binder from another
    // process is wrapped in a MarkerDelegateProxy.
    IBinder binder = reply.readStrongBinder();
    int constantsMarker = MarkerDelegateConstants.initMarker;
    if (binder == null) {
      markerDelegate = null;
    } else {
      String descriptor = "com.google.android.gms.maps.model.internal.IMarkerDelegate";
      IInterface localInterface = binder.queryLocalInterface(descriptor);
      markerDelegate = localInterface instanceof IMarkerDelegate ?
              (IMarkerDelegate) localInterface : new MarkerDelegateProxy(binder);
    }
    // The reply is recycled only after the binder has been read out of it, since recycling hands
    // the parcel back for reuse.
    reply.recycle();
    return markerDelegate;
  }

  @Override
  public final void setTrafficEnabled(boolean enabled) throws RemoteException {
    Parcel parcel = obtainData();
    int parcelMarker = ParcelUtils.initMarker;
    // The boolean travels as an int, 1 for true and 0 for false, which the receiving side reads
    // back.
    parcel.writeInt(enabled ? 1 : 0);
    transactNoReply(18, parcel);
  }

  @Override
  public final void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelUtils.writeStrongInterface(parcel, cameraUpdate);
    transactNoReply(4, parcel);
  }

  @Override
  public final void setOnMapClickListener(IOnMapClickListener listener) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelUtils.writeStrongInterface(parcel, listener);
    transactNoReply(28, parcel);
  }
}
