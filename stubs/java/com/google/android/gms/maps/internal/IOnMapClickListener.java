// Stands in for the Maps SDK's IOnMapClickListener; its one call (a LatLng as transaction 1) is
// read in OnMapClickListenerStub.
package com.google.android.gms.maps.internal;

import android.os.IInterface;

public interface IOnMapClickListener extends IInterface {
}
