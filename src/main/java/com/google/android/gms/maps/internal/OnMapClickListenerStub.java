package com.google.android.gms.maps.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import calnodex.sidebar.edge.panel.Activities.EditPanelItems.Shortcuts.MapActivity;

import java.util.Objects;

import app.callback.AdCallback;

import remote.ParcelUtils;
import remote.RemoteStub;

import graphics.FloatValues;

import com.google.android.gms.maps.MapClickBinding;

import model.MapClickHandler;
import model.MapRemoteException;
import model.MarkerOptionsHolder;

public abstract class OnMapClickListenerStub extends RemoteStub implements IOnMapClickListener {
  public OnMapClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMapClickListener");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel payload, Parcel reply, int flags) {
    if (1 == code) {
      Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
      int marker = ParcelUtils.initMarker;
      LatLng latLng = payload.readInt() == 0 ? null : creator.createFromParcel(payload);
      MapClickBinding mapBinding = (MapClickBinding) this;
      MapActivity mapActivity = (MapActivity) ((AdCallback) mapBinding.callback).target;
      int activityMarker = MapActivity.initMarker;
      Objects.requireNonNull(mapActivity);
      LatLng newPos = new LatLng(latLng.latitude, latLng.longitude);
      MapClickHandler mapClickHandler = mapActivity.mapClickHandler;
      if (mapClickHandler != null) {
        try {
          mapClickHandler.delegate.remove();
        } catch (RemoteException e) {
          throw new MapRemoteException(e);
        }
        MarkerOptionsHolder markerOptionsHolder = mapActivity.markerOptionsHolder;
        Objects.requireNonNull(markerOptionsHolder);
        markerOptionsHolder.position = newPos;
        mapActivity.markerOptionsHolder.title = mapActivity.getAddress(mapActivity, latLng.latitude, latLng.longitude);
        mapActivity.markerOptionsHolder.icon = FloatValues.createIcon(0.0f);
        mapActivity.mapClickHandler = mapActivity.map.addMarker(mapActivity.markerOptionsHolder);
        ((TextView) mapActivity.binding.addressText).setText(mapActivity.getAddress(mapActivity, latLng.latitude, latLng.longitude));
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
