package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.overlay.BinderProxy;

import com.google.android.gms.dynamic.IObjectWrapper;

import remote.MarkerDelegate;
import remote.MarkerDelegateConstants;
import remote.MarkerDelegateProxy;
import remote.ParcelUtils;

import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMapDelegateProxy extends BinderProxy implements IGoogleMapDelegate {
  public GoogleMapDelegateProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 2);
  }
  @Override
  public final void animateCamera(IObjectWrapper cameraUpdate) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelUtils.writeStrongInterface(parcel, cameraUpdate);
    transactNoReply(5, parcel);
  }

  @Override
  public final MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelUtils.writeParcelable(parcel, markerOptions);
    Parcel temp = transactForReply(11, parcel);
    MarkerDelegate markerDelegate;
    IBinder binder = temp.readStrongBinder();
    int marker = MarkerDelegateConstants.initMarker;
    if (binder == null) {
      markerDelegate = null;
    } else {
      String str = "com.google.android.gms.maps.model.internal.IMarkerDelegate";
      IInterface queryLocalInterface = binder.queryLocalInterface(str);
      MarkerDelegate markerDelegate2 = queryLocalInterface instanceof MarkerDelegate ?
              (MarkerDelegate) queryLocalInterface : new MarkerDelegateProxy(binder);
      markerDelegate = markerDelegate2;
    }
    temp.recycle();
    return markerDelegate;
  }

  @Override
  public final void setTrafficEnabled(boolean o) throws RemoteException {
    Parcel parcel = obtainData();
    int i = ParcelUtils.initMarker;
    parcel.writeInt(o ? 1 : 0);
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
