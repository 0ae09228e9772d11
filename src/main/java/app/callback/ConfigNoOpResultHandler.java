package app.callback;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.callback.ResultCallback;

/**
 * Like NoOpResultHandler, except that then() casts its input to FetchResponse instead of ConfigContainer.
 * The input is otherwise ignored, and only the casts can throw.
 */
public final class ConfigNoOpResultHandler implements SuccessContinuation, ResultCallback {

    public static final ConfigNoOpResultHandler zeroInstance = new ConfigNoOpResultHandler(0);

    public static final ConfigNoOpResultHandler oneInstance = new ConfigNoOpResultHandler(1);

    public ConfigNoOpResultHandler(int index) {
    }

    @Override
    public Task then(Object value) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) value;
        return Tasks.forResult(null);
    }

    @Override
    public void onResult(Object value) {
        Boolean flag = (Boolean) value;
    }
}
