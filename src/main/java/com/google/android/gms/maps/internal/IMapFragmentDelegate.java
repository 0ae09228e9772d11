/*
 * Binder interface for the remote side of a map fragment: the host forwards its lifecycle
 * callbacks, from onInflate and onCreate through onDestroy, and getMapAsync hands the map back
 * through a callback.
 */
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IMapFragmentDelegate extends IInterface {
  void getMapAsync(IOnMapReadyCallback callback) throws RemoteException;
  void onDestroyView() throws RemoteException;
  void onStop() throws RemoteException;
  void onPause() throws RemoteException;
  void onDestroy() throws RemoteException;
  void onLowMemory() throws RemoteException;
  /**
   * options may be null, per the annotation.
   */
  void onInflate(IObjectWrapper context, @Nullable GoogleMapOptions options, Bundle bundle) throws RemoteException;
  /**
   * The inflater and the container go in wrapped, and the created view comes back wrapped in the
   * result.
   */
  IObjectWrapper onCreateView(IObjectWrapper layoutInflater, IObjectWrapper viewGroup, Bundle bundle) throws RemoteException;
  void onCreate(Bundle bundle) throws RemoteException;
  void onStart() throws RemoteException;
  void onResume() throws RemoteException;
  void onSaveInstanceState(Bundle bundle) throws RemoteException;
}
