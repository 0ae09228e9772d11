package app.callback;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import app.callback.ResultCallback;

/**
 * Like NoOpResultHandler, except that f() casts its input to internal.a_2.a_3 instead of ConfigContainer.
 * The input is otherwise ignored, and only the casts can throw.
 */
public final class ConfigNoOpResultHandler implements SuccessContinuation, ResultCallback {

    public static final ConfigNoOpResultHandler zeroInstance = new ConfigNoOpResultHandler(0);

    public static final ConfigNoOpResultHandler oneInstance = new ConfigNoOpResultHandler(1);

    public ConfigNoOpResultHandler(int index) {
    }

    @Override
    public Task then(Object value) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetcher = (com.google.firebase.remoteconfig.internal.a_2.a_3) value;
        return Tasks.forResult(null);
    }

    @Override
    public void onResult(Object value) {
        Boolean flag = (Boolean) value;
    }
}
