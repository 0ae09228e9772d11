// Stands in for the Maps SDK's GoogleMap as R8 named it, for its nested OnMapClickListener, which
// AdCallback implements. R8 inlined the listener's onMapClick into
// com.google.android.gms.maps.internal.OnMapClickListenerStub, so the interface carries no method.
package o4;

public final class a_2 {
  public interface a_3 {
  }
}
