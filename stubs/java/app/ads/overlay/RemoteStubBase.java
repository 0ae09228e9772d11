// Stand-in for Google Mobile Ads' video controller interface (not rebuilt).
package app.ads.overlay;

import android.os.RemoteException;

public abstract class RemoteStubBase {
    public abstract void setAutoHide(boolean autoHide) throws RemoteException;

    public abstract void setCallback(OverlayEventListener callback) throws RemoteException;

    public abstract void close() throws RemoteException;

    public abstract void show() throws RemoteException;

    public abstract boolean isReady() throws RemoteException;

    public abstract float getVolume() throws RemoteException;

    public abstract int getState() throws RemoteException;

    public abstract float getDuration() throws RemoteException;

    public abstract void dismiss() throws RemoteException;

    public abstract float getProgress() throws RemoteException;

    public abstract boolean isMuted() throws RemoteException;

    public abstract boolean isPlaying() throws RemoteException;

    public abstract OverlayEventListener getCallback() throws RemoteException;
}
