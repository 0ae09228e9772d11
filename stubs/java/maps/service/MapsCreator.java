// Stands in for the Maps SDK's ICreator as Google Play services serves it: the entry point of the
// stand-in Maps service. It hands out the tree's proxies (maps.internal.*Proxy) over this
// stand-in's own Binders, so every map call goes through a real Binder transaction.
package maps.service;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.ICreator;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;

import maps.internal.CameraUpdateFactoryProxy;
import maps.internal.MapFragmentProxy;

public final class MapsCreator extends Binder implements ICreator {
  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public ICameraUpdateFactoryDelegate getCameraUpdateFactory() {
    return new CameraUpdateFactoryProxy(new CameraUpdateService());
  }

  @Override
  public IProjectionDelegate getUiSettings() {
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
  public IMapFragmentDelegate getMapFragmentDelegate(IObjectWrapper activity) {
    return new MapFragmentProxy(new MapFragmentService());
  }

  @Override
  public void initialize(IObjectWrapper context, int mapsMode) {
  }
}
