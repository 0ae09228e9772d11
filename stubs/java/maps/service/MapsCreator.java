// Stands in for the Maps SDK's ICreator as Google Play services serves it: the entry point of the
// stand-in Maps service. It hands out the tree's proxies (the *Proxy classes in
// com.google.android.gms.maps.internal) over this stand-in's own Binders, so every map call goes
// through a real Binder transaction.
package maps.service;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.maps.internal.CameraUpdateFactory;
import com.google.android.gms.maps.internal.CameraUpdateFactoryProxy;
import com.google.android.gms.maps.internal.MapFragmentDelegate;
import com.google.android.gms.maps.internal.MapFragmentProxy;
import com.google.android.gms.maps.internal.MapsInitializer;

import remote.ProjectionDelegate;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class MapsCreator extends Binder implements MapsInitializer {
  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public CameraUpdateFactory getCameraUpdateFactory() {
    return new CameraUpdateFactoryProxy(new CameraUpdateService());
  }

  @Override
  public ProjectionDelegate getUiSettings() {
    return null;
  }

  @Override
  public int getMapsVersion() {
    return 0;
  }

  @Override
  public void getMapViewDelegate(IObjectWrapper context, int versionCode) {
  }

  @Override
  public MapFragmentDelegate getMapFragmentDelegate(IObjectWrapper activity) {
    return new MapFragmentProxy(new MapFragmentService());
  }

  @Override
  public void initialize(IObjectWrapper context, int mapsMode) {
  }
}
