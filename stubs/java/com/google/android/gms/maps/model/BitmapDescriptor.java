// Stands in for the Maps SDK's BitmapDescriptor: a marker icon as the IObjectWrapper that crosses
// the Binder.
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class BitmapDescriptor {
  public final IObjectWrapper remoteObject;

  public BitmapDescriptor(IObjectWrapper remoteObject) {
    this.remoteObject = remoteObject;
  }
}
