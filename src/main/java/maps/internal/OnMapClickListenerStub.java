/*
 * Receives map-click events from the maps service and moves the activity's marker to the tapped
 * point. dispatchTransaction handles only code 1: it decodes the LatLng, then reaches the
 * MapActivity through the MapClickBinding's callback target. When a marker already exists, it is
 * replaced and the address label and stored coordinates are updated.
 */
package maps.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.MapActivity;

import java.util.Objects;

import app.callback.AdCallback;

import com.google.android.gms.internal.maps.ParcelUtils;
import com.google.android.gms.internal.maps.RemoteStub;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.google.android.gms.maps.MapClickBinding;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.internal.IOnMapClickListener;

public abstract class OnMapClickListenerStub extends RemoteStub implements IOnMapClickListener {
  public OnMapClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMapClickListener");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
    if (1 == code) {
      Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
      int parcelMarker = ParcelUtils.initMarker;
      // A leading int flags whether a LatLng follows: 0 gives null, and any other value has
      // LatLng.CREATOR read it from the rest of the payload.
      LatLng latLng = payload.readInt() == 0 ? null : creator.createFromParcel(payload);
      MapActivity mapActivity = (MapActivity) ((AdCallback) ((MapClickBinding) this).callback).target;
      int activityMarker = MapActivity.initMarker;
      Objects.requireNonNull(mapActivity);
      LatLng newPos = new LatLng(latLng.latitude, latLng.longitude);
      Marker marker = mapActivity.marker;
      if (marker != null) {
        try {
          // The old marker is removed before the new one is added so it does not stay alongside
          // it. A RemoteException is rethrown as the unchecked RuntimeRemoteException because this
          // method declares none.
          marker.delegate.remove();
        } catch (RemoteException e) {
          throw new RuntimeRemoteException(e);
        }
        MarkerOptions markerOptions = mapActivity.markerOptions;
        Objects.requireNonNull(markerOptions);
        markerOptions.position = newPos;
        mapActivity.markerOptions.title = mapActivity.getAddress(mapActivity, latLng.latitude, latLng.longitude);
        mapActivity.markerOptions.icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
        mapActivity.marker = mapActivity.map.addMarker(mapActivity.markerOptions);
        mapActivity.binding.addressText.setText(mapActivity.getAddress(mapActivity, latLng.latitude, latLng.longitude));
        // Coordinates are stored as decimal strings via String.valueOf, e.g. 48.85 becomes
        // "48.85".
        mapActivity.latitude = String.valueOf(latLng.latitude);
        mapActivity.longitude = String.valueOf(latLng.longitude);
      }
      reply.writeNoException();
      return true;
    }
    else {
      return false;
    }
  }
}
