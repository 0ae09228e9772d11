// Stands in for the Maps SDK's reply reader: the IObjectWrapper a call returns, through
// play-services-basement's IObjectWrapper.Stub.asInterface.
package com.google.android.gms.internal.maps;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class RemoteCalls {
  public static IObjectWrapper readWrapper(Parcel reply) {
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }
}
