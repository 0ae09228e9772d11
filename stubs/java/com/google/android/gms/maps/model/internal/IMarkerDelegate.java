// Stands in for the Maps SDK's IMarkerDelegate (the part the tree calls).
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMarkerDelegate extends IInterface {
  void remove() throws RemoteException;
}
