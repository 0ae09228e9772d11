/*
 * Binder proxy that builds camera updates in a remote maps service. Each method writes its
 * argument into a fresh data parcel, sends it under its transaction code and returns the wrapped
 * object read from the reply.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.internal.maps.BinderProxy;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.internal.maps.ParcelUtils;

import com.google.android.gms.internal.maps.RemoteCalls;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;

public final class CameraUpdateFactoryProxy extends BinderProxy implements ICameraUpdateFactoryDelegate {
  public CameraUpdateFactoryProxy(IBinder remote) {
    super(remote, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 2);
  }
  @Override
  public final IObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelUtils.writeParcelable(parcel, latLng);
    // The reply parcel from transactForReply is handed to RemoteCalls.readWrapper, which yields
    // the IObjectWrapper returned here.
    return RemoteCalls.readWrapper(transactForReply(8, parcel));
  }

  @Override
  public final IObjectWrapper zoomTo(float zoom) throws RemoteException {
    Parcel parcel = obtainData();
    parcel.writeFloat(zoom);
    return RemoteCalls.readWrapper(transactForReply(4, parcel));
  }
}
