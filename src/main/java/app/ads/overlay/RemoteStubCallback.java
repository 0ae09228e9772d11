/*
 * Holds one overlay event listener shared between threads: setCallback and getCallback each
 * synchronize on lock, and the field is also volatile, so a listener set on one thread is seen by
 * getCallback on another; until set, getCallback returns null.
 */
package app.ads.overlay;

import android.os.RemoteException;

// Only the callback can be set and read; every other remote call fails.
public final class RemoteStubCallback extends RemoteStubBase {
	/**
	 * Monitor shared by setCallback and getCallback; it is public, so outside code locking on it
	 * also blocks those two methods.
	 */
	public final Object lock = new Object();
	public volatile OverlayEventListener callback;
   	@Override
    public final void setAutoHide(boolean autoHide) throws RemoteException {
        // Callers of these control methods must handle the checked RemoteException; nothing
        // changes before the throw.
        throw new RemoteException();
    }

	@Override
	public final void setCallback(OverlayEventListener callback) {
		synchronized (lock) {
			this.callback = callback;
		}
	}

    @Override
    public final void close() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void show() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isReady() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getVolume() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int getState() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getDuration() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void dismiss() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getProgress() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        throw new RemoteException();
    }

	@Override
	public final OverlayEventListener getCallback() {
		synchronized (lock) {
			// Read once inside the lock so the returned value is the one held at that moment.
			final OverlayEventListener callback = this.callback;
			return callback;
		}
	}
}
