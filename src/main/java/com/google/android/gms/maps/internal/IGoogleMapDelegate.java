/*
 * Binder interface for one map: it adds markers, switches the traffic layer on or off, takes a
 * click listener, and moves or animates the camera with wrapped updates such as those
 * ICameraUpdateFactoryDelegate builds.
 */
package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.maps.model.internal.IMarkerDelegate;

import com.google.android.gms.maps.model.MarkerOptions;

public interface IGoogleMapDelegate extends IInterface {
  void animateCamera(IObjectWrapper cameraUpdate) throws RemoteException;
  IMarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;
  void setOnMapClickListener(@Nullable IOnMapClickListener listener) throws RemoteException;
  void setTrafficEnabled(boolean enabled) throws RemoteException;
  void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException;
}
