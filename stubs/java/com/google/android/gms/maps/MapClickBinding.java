// Stands in for the Maps SDK's binding of an app OnMapClickListener to the IOnMapClickListener
// Binder (maps.internal.OnMapClickListenerStub does the call).
package com.google.android.gms.maps;

import maps.internal.OnMapClickListenerStub;

public final class MapClickBinding extends OnMapClickListenerStub {
  public final GoogleMap.OnMapClickListener callback;

  public MapClickBinding(GoogleMap.OnMapClickListener callback) {
    this.callback = callback;
  }
}
