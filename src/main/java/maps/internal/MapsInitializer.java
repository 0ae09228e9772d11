package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

import remote.ProjectionDelegate;

public interface MapsInitializer extends IInterface {
  CameraUpdateFactory getCameraUpdateFactory() throws RemoteException;
  ProjectionDelegate getUiSettings() throws RemoteException;
  int getMapsVersion() throws RemoteException;
  void getMapViewDelegate(ObjectWrapper context, int versionCode) throws RemoteException;
  MapFragmentDelegate getMapFragmentDelegate(ObjectWrapper activity) throws RemoteException;
  void initialize(ObjectWrapper context, int mapsMode) throws RemoteException;
}
