// Stands in for the Maps SDK's IMarkerDelegate proxy.
package remote;

import android.os.IBinder;
import android.os.RemoteException;

import app.ads.overlay.BinderProxy;

public final class MarkerDelegateProxy extends BinderProxy implements MarkerDelegate {
  public MarkerDelegateProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 2);
  }

  @Override
  public final void remove() throws RemoteException {
    transactNoReply(1, obtainData());
  }
}
