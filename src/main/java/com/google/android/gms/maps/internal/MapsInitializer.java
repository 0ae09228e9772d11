package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import remote.ProjectionDelegate;

public interface MapsInitializer extends IInterface {
  CameraUpdateFactory getCameraUpdateFactory() throws RemoteException;
  ProjectionDelegate getUiSettings() throws RemoteException;
  int getMapsVersion() throws RemoteException;
  void getMapViewDelegate(IObjectWrapper context, int versionCode) throws RemoteException;
  MapFragmentDelegate getMapFragmentDelegate(IObjectWrapper activity) throws RemoteException;
  void initialize(IObjectWrapper context, int mapsMode) throws RemoteException;
}
