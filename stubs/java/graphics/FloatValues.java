// Stands in for the Maps SDK's BitmapDescriptorFactory.defaultMarker: the stand-in's marker icon is
// the wrapped hue, which the stand-in map draws the marker in.
package graphics;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class FloatValues {
  public static IObjectWrapper createIcon(float hue) {
    return ObjectWrapper.wrap(hue);
  }
}
