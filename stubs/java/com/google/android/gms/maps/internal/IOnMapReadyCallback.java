// Stands in for the Maps SDK's IOnMapReadyCallback; its one call (the IGoogleMapDelegate as
// transaction 1) is read in OnMapReadyCallbackStub.
package com.google.android.gms.maps.internal;

import android.os.IInterface;

public interface IOnMapReadyCallback extends IInterface {
}
