// Stands in for the Maps SDK's GoogleMapOptions (play-services-maps can't be had): the plain
// stand-in map takes no options, so it parcels as empty.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleMapOptions implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
