// Stands in for the Maps SDK's IMarkerDelegate proxy.
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.BinderProxy;

/**
 * Proxies only remove, of the SDK's many marker calls.
 */
public final class MarkerDelegateProxy extends BinderProxy implements IMarkerDelegate {
  public MarkerDelegateProxy(IBinder remote) {
    super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 2);
  }

  @Override
  public final void remove() throws RemoteException {
    transactNoReply(1, obtainData());
  }
}
