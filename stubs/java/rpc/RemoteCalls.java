// Stands in for the Maps SDK's reply reader: the IObjectWrapper a call returns, through
// play-services-basement's IObjectWrapper.Stub.asInterface.
package rpc;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class RemoteCalls {
  public static IObjectWrapper readWrapper(Parcel reply) {
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }
}
