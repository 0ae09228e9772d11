/*
 * Binder proxy that forwards a map fragment's lifecycle calls to a remote delegate. Each call
 * sends its own transaction code, carrying a Bundle or wrapped objects where the method takes
 * them. onCreateView and onSaveInstanceState are the only calls that read a reply; the rest send
 * and return.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import com.google.android.gms.internal.maps.BinderProxy;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.internal.maps.ParcelUtils;

import com.google.android.gms.internal.maps.RemoteCalls;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IOnMapReadyCallback;

public final class MapFragmentProxy extends BinderProxy implements IMapFragmentDelegate {
  public MapFragmentProxy(IBinder remote) {
    super(remote, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 2);
  }
  @Override
  public final void getMapAsync(IOnMapReadyCallback callback) throws RemoteException {
    Parcel parcel = obtainData();
    // The callback is written as a strong interface so the remote side can call back into this
    // process when the map is ready.
    ParcelUtils.writeStrongInterface(parcel, callback);
    transactNoReply(12, parcel);
  }

  @Override
  public final void onDestroyView() throws RemoteException {
    // Calls without arguments send the parcel from obtainData with nothing added, so the
    // transaction carries only its code.
    transactNoReply(7, obtainData());
  }

  @Override
  public final void onStop() throws RemoteException {
    transactNoReply(16, obtainData());
  }

  @Override
  public final void onPause() throws RemoteException {
    transactNoReply(6, obtainData());
  }

  @Override
  public final void onDestroy() throws RemoteException {
    transactNoReply(8, obtainData());
  }

  @Override
  public final void onLowMemory() throws RemoteException {
    transactNoReply(9, obtainData());
  }

  @Override
  public final void onInflate(IObjectWrapper context, GoogleMapOptions options, Bundle bundle) throws RemoteException {
    Parcel parcel = obtainData();
    // Arguments are written in the order the remote method reads them: the context wrapper, then
    // the options, then the saved-state bundle.
    ParcelUtils.writeStrongInterface(parcel, context);
    ParcelUtils.writeParcelable(parcel, options);
    ParcelUtils.writeParcelable(parcel, bundle);
    transactNoReply(2, parcel);
  }

  @Override
  public final IObjectWrapper onCreateView(IObjectWrapper layoutInflater, IObjectWrapper viewGroup, Bundle bundle) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelUtils.writeStrongInterface(parcel, layoutInflater);
    ParcelUtils.writeStrongInterface(parcel, viewGroup);
    ParcelUtils.writeParcelable(parcel, bundle);
    // The created view comes back wrapped in an IObjectWrapper read from the reply.
    return RemoteCalls.readWrapper(transactForReply(4, parcel));
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelUtils.writeParcelable(parcel, bundle);
    Parcel reply = transactForReply(10, parcel);
    // The remote side may hand back updated state for the same bundle
    if (reply.readInt() != 0) {
      // A nonzero flag means bundle contents follow, so they are read into the caller's bundle in
      // place; with 0 the bundle is left unchanged.
      bundle.readFromParcel(reply);
    }
    reply.recycle();
  }

  @Override
  public final void onStart() throws RemoteException {
    transactNoReply(15, obtainData());
  }

  @Override
  public final void onResume() throws RemoteException {
    transactNoReply(5, obtainData());
  }

  @Override
  public final void onCreate(Bundle bundle) throws RemoteException {
    Parcel parcel = obtainData();
    ParcelUtils.writeParcelable(parcel, bundle);
    transactNoReply(3, parcel);
  }
}
