// Stands in for the Maps SDK's object wrapper: a local IObjectWrapper on play-services-basement's
// real IObjectWrapper.Stub. Its one private field lets basement's ObjectWrapper.unwrap open it.
package wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapper extends IObjectWrapper.Stub {
  private final Object wrapped;

  private ObjectWrapper(Object wrapped) {
    this.wrapped = wrapped;
  }

  public static ObjectWrapper wrap(Object wrapped) {
    return new ObjectWrapper(wrapped);
  }
}
