// Stand-in for Google Mobile Ads' remote text asset (not rebuilt).
package app.ads.overlay;

import android.os.RemoteException;

public interface RemoteTextSource {
    String getText() throws RemoteException;
}
