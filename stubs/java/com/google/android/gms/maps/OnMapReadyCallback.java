// Stands in for the Maps SDK's OnMapReadyCallback: what getMapAsync hands the ready map to
// (through map.MapReadyBinding).
package com.google.android.gms.maps;

import map.MapReadyEvent;

public interface OnMapReadyCallback {
  void onMapReady(MapReadyEvent map);
}
