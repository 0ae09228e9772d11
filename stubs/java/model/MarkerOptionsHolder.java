// Stands in for the Maps SDK's MarkerOptions: where the marker goes, its title and its icon.
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

import remote.ParcelUtils;

public final class MarkerOptionsHolder implements Parcelable {
  public static final Parcelable.Creator<MarkerOptionsHolder> CREATOR = new Parcelable.Creator<MarkerOptionsHolder>() {
    @Override
    public MarkerOptionsHolder createFromParcel(Parcel in) {
      MarkerOptionsHolder options = new MarkerOptionsHolder();
      options.position = in.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(in);
      options.title = in.readString();
      options.icon = IObjectWrapper.Stub.asInterface(in.readStrongBinder());
      return options;
    }

    @Override
    public MarkerOptionsHolder[] newArray(int size) {
      return new MarkerOptionsHolder[size];
    }
  };

  public LatLng position;
  public String title;
  public IObjectWrapper icon;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ParcelUtils.writeParcelable(dest, position);
    dest.writeString(title);
    ParcelUtils.writeStrongInterface(dest, icon);
  }
}
