package app.callback;

import app.result.ResultCallback;

/**
 * Like NoOpResultHandler, except that f() casts its input to internal.a_2.a_3 instead of q6.e_2.
 * The input is otherwise ignored, and only the casts can throw.
 */
public final class ConfigNoOpResultHandler implements u4.h_2, ResultCallback {

    public static final ConfigNoOpResultHandler zeroInstance = new ConfigNoOpResultHandler(0);

    public static final ConfigNoOpResultHandler oneInstance = new ConfigNoOpResultHandler(1);

    public ConfigNoOpResultHandler(int index) {
    }

    @Override
    public u4.i_2 f(Object value) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetcher = (com.google.firebase.remoteconfig.internal.a_2.a_3) value;
        return u4.l_2.e(null);
    }

    @Override
    public void onResult(Object value) {
        Boolean flag = (Boolean) value;
    }
}
