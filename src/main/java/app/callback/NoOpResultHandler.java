package app.callback;

import app.result.ResultCallback;

/**
 * f() and onResult() ignore their input beyond casting it. A value of another type throws
 * ClassCastException.
 */
public final class NoOpResultHandler implements u4.h_2, ResultCallback {

    public static final NoOpResultHandler zeroInstance = new NoOpResultHandler(0);

    public static final NoOpResultHandler oneInstance = new NoOpResultHandler(1);

    public NoOpResultHandler(int index) {
    }

    @Override
    public u4.i_2 f(Object value) {
        q6.e_2 container = (q6.e_2) value;
        return u4.l_2.e(null);
    }

    @Override
    public void onResult(Object value) {
        Boolean flag = (Boolean) value;
    }
}
