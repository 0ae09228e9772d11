// Stands in for the Maps SDK's IMarkerDelegate (the part the tree calls).
package remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface MarkerDelegate extends IInterface {
  void remove() throws RemoteException;
}
