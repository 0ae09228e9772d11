// Stands in for the Maps SDK delegate type that the creator's getUiSettings names; nothing calls it.
package remote;

import android.os.IInterface;

public interface ProjectionDelegate extends IInterface {
}
