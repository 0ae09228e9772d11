/*
 * Resolves a binder into an overlay-creator object for the creator class named in the constructor,
 * preferring a local implementation and falling back to a proxy.
 */
package app.ads.overlay;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.RemoteCreator;

public final class AdOverlayCreatorDescriptor extends RemoteCreator<Object> {
	public AdOverlayCreatorDescriptor() {
		super("com.google.android.gms.ads.AdOverlayCreatorImpl");
	}

	@Override
	public final Object getRemoteCreator(IBinder binder) {
		// A null binder yields null rather than a proxy around nothing.
		if (binder == null) {
			return null;
		}
		// Use the in-process implementation when present, else talk to it through a proxy.
		IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
		return local instanceof AdOverlayCreator ? (AdOverlayCreator) local : new AdOverlayCreatorProxy(binder);
	}
}
