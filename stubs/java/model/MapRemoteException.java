// Stands in for the Maps SDK's RuntimeRemoteException: a RemoteException from a map call.
package model;

import android.os.RemoteException;

public final class MapRemoteException extends RuntimeException {
  public MapRemoteException(RemoteException cause) {
    super(cause);
  }
}
