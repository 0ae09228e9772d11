/*
 * Entry-point binder interface of the maps service: it hands out the camera update factory and the
 * fragment delegate, reports a version number, and initializes from a wrapped context and a mode
 * int.
 */
package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICreator extends IInterface {
  ICameraUpdateFactoryDelegate getCameraUpdateFactory() throws RemoteException;
  IProjectionDelegate getUiSettings() throws RemoteException;
  int getMapsVersion() throws RemoteException;
  void getMapViewDelegate(IObjectWrapper context, int versionCode) throws RemoteException;
  IMapFragmentDelegate getMapFragmentDelegate(IObjectWrapper activity) throws RemoteException;
  void initialize(IObjectWrapper context, int mapsMode) throws RemoteException;
}
