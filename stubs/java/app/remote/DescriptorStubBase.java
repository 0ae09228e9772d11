// Stand-in for the Play services remote creator base under the name the ads code uses: the served
// RemoteCreator, with the binder-to-interface step named asInterface.
package app.remote;

import android.os.IBinder;

import com.google.android.gms.dynamic.RemoteCreator;

public abstract class DescriptorStubBase extends RemoteCreator<Object> {
    protected DescriptorStubBase(String className) {
        super(className);
    }

    public abstract Object asInterface(IBinder binder);

    @Override
    protected Object getRemoteCreator(IBinder binder) {
        return asInterface(binder);
    }
}
