// Stands in for the Maps SDK's BitmapDescriptorFactory.defaultMarker: the stand-in's marker icon is
// the wrapped hue, which the stand-in map draws the marker in.
package graphics;

import wrapper.ObjectWrapper;

public final class FloatValues {
  public static ObjectWrapper createIcon(float hue) {
    return ObjectWrapper.wrap(hue);
  }
}
