// Stands in for the Maps SDK's IProjectionDelegate, which the creator's getUiSettings names;
// nothing calls it.
package com.google.android.gms.maps.internal;

import android.os.IInterface;

public interface IProjectionDelegate extends IInterface {
}
