/*
 * Supplies two shared do-nothing handlers for config tasks: then() ends a chain with a completed
 * null task, and onResult() drops a Boolean. The int passed to the constructor is not stored, so
 * zeroInstance and oneInstance behave the same.
 */
package app.callback;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import app.callback.ResultCallback;

/**
 * then() and onResult() ignore their input beyond casting it. A value of another type throws
 * ClassCastException.
 */
public final class NoOpResultHandler implements SuccessContinuation, ResultCallback {

    public static final NoOpResultHandler zeroInstance = new NoOpResultHandler(0);

    public static final NoOpResultHandler oneInstance = new NoOpResultHandler(1);

    public NoOpResultHandler(int index) {
    }

    @Override
    public Task then(Object value) {
        ConfigContainer container = (ConfigContainer) value;
        return Tasks.forResult(null);
    }

    @Override
    public void onResult(Object value) {
        Boolean flag = (Boolean) value;
    }
}
