// Stands in for the Maps SDK's RuntimeRemoteException: a RemoteException from a map call.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
  public RuntimeRemoteException(RemoteException cause) {
    super(cause);
  }
}
