// Stands in for the Maps SDK's GoogleMap: the app-side map over its IGoogleMapDelegate. A
// RemoteException comes out as RuntimeRemoteException, as in the SDK.
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IOnMapClickListener;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

public final class GoogleMap {
  // AdCallback implements it. R8 inlined the listener's onMapClick into OnMapClickListenerStub, so
  // the interface carries no method.
  public interface OnMapClickListener {
  }

  private final IGoogleMapDelegate delegate;

  public GoogleMap(IGoogleMapDelegate delegate) {
    this.delegate = delegate;
  }

  public final Marker addMarker(MarkerOptions options) {
    try {
      IMarkerDelegate marker = delegate.addMarker(options);
      return marker == null ? null : new Marker(marker);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  // The listener is a MapClickBinding over the app's click listener
  public final void setOnMapClickListener(IOnMapClickListener listener) {
    try {
      delegate.setOnMapClickListener(listener);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public final void moveCamera(IObjectWrapper cameraUpdate) {
    try {
      delegate.moveCamera(cameraUpdate);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public final void animateCamera(IObjectWrapper cameraUpdate) {
    try {
      delegate.animateCamera(cameraUpdate);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  public final void setTrafficEnabled(boolean enabled) {
    try {
      delegate.setTrafficEnabled(enabled);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
