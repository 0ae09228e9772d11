/*
 * Binder interface that builds camera updates, a move to a LatLng or a zoom level, each returned
 * wrapped for IGoogleMapDelegate's camera calls.
 */
package com.google.android.gms.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICameraUpdateFactoryDelegate extends IInterface {
    IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;
    IObjectWrapper zoomTo(float zoom) throws RemoteException;
}
