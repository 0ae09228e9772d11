// Stand-in for Firebase core's FirebaseApp (the name, the options and the deleted check that Remote Config reads).
package y5;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public class d_2 {

    public final Context context;

    /** The app's name; "[DEFAULT]" for the default app. */
    public final String b;

    /** The app's options. */
    public final j_2 c;

    public final AtomicBoolean deleted = new AtomicBoolean();

    public d_2(Context context, String name, j_2 options) {
        this.context = context;
        this.b = name;
        this.c = options;
    }

    /** Throws when the app was deleted. */
    public void a() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
