// Stands in for the Maps SDK's binding of an app OnMapReadyCallback to the IOnMapReadyCallback
// Binder (maps.internal.OnMapReadyCallbackStub does the call).
package com.google.android.gms.maps;

import maps.internal.OnMapReadyCallbackStub;

public final class MapReadyBinding extends OnMapReadyCallbackStub {
  public final OnMapReadyCallback callback;

  public MapReadyBinding(OnMapReadyCallback callback) {
    this.callback = callback;
  }
}
