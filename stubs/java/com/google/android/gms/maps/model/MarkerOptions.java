// Stands in for the Maps SDK's MarkerOptions: where the marker goes, its title and its icon.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.ParcelUtils;

/**
 * Parcels only position, title and icon, in fixed order, unlike the SDK's MarkerOptions, which
 * writes many more fields as a SafeParcelable.
 */
public final class MarkerOptions implements Parcelable {
  public static final Parcelable.Creator<MarkerOptions> CREATOR = new Parcelable.Creator<MarkerOptions>() {
    @Override
    public MarkerOptions createFromParcel(Parcel in) {
      MarkerOptions options = new MarkerOptions();
      options.position = in.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(in);
      options.title = in.readString();
      IObjectWrapper icon = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
      options.icon = icon == null ? null : new BitmapDescriptor(icon);
      return options;
    }

    @Override
    public MarkerOptions[] newArray(int size) {
      return new MarkerOptions[size];
    }
  };

  public LatLng position;
  public String title;
  public BitmapDescriptor icon;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ParcelUtils.writeParcelable(dest, position);
    dest.writeString(title);
    ParcelUtils.writeStrongInterface(dest, icon == null ? null : icon.remoteObject);
  }
}
