// Stand-in for androidx.core's ContextCompat as Firebase's data-collection settings reach it: its lock and the API 24
// device-protected storage context.
package app.compat;

import android.content.Context;

import androidx.annotation.RequiresApi;

public final class ContextHelper {

    public static final Object LOCK = new Object();

    @RequiresApi(24)
    public static final class Api24Helper {

        public static Context createDeviceProtectedStorageContext(Context context) {
            return context.createDeviceProtectedStorageContext();
        }
    }
}
