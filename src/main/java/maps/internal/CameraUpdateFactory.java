package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import wrapper.ObjectWrapper;

public interface CameraUpdateFactory extends IInterface {
    ObjectWrapper newLatLng(LatLng latLng) throws RemoteException;
    ObjectWrapper newZoom(float zoom) throws RemoteException;
}
