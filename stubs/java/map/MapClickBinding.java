// Stands in for the Maps SDK's binding of an app OnMapClickListener to the IOnMapClickListener
// Binder (com.google.android.gms.maps.internal.OnMapClickListenerStub does the call).
package map;

import com.google.android.gms.maps.internal.OnMapClickListenerStub;

import o4.a_2;

public final class MapClickBinding extends OnMapClickListenerStub {
  public final a_2.a_3 callback;

  public MapClickBinding(a_2.a_3 callback) {
    this.callback = callback;
  }
}
