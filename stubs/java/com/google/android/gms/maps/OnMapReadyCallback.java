// Stands in for the Maps SDK's OnMapReadyCallback: what getMapAsync hands the ready map to
// (through map.MapReadyBinding).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
  void onMapReady(GoogleMap map);
}
