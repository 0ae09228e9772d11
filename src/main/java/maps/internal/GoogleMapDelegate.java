package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import javax.annotation.Nullable;

import wrapper.ObjectWrapper;

import remote.MarkerDelegate;

import model.MarkerOptionsHolder;

public interface GoogleMapDelegate extends IInterface {
  void animateCamera(ObjectWrapper cameraUpdate) throws RemoteException;
  MarkerDelegate addMarker(MarkerOptionsHolder markerOptions) throws RemoteException;
  void setOnMapClickListener(@Nullable OnMapClickListener listener) throws RemoteException;
  void setTrafficEnabled(boolean o) throws RemoteException;
  void moveCamera(ObjectWrapper cameraUpdate) throws RemoteException;
}
