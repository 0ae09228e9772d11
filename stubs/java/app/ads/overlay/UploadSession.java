// Stand-in for Google Mobile Ads' file upload session (not rebuilt).
package app.ads.overlay;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

public interface UploadSession {
    void deliverUris(List<Uri> uris) throws RemoteException;

    void reportError(String message) throws RemoteException;
}
