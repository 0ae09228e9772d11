/*
 * Discards a Boolean result; the single shared instance can be passed wherever such a callback is
 * required but the value is not needed.
 */
package app.panel;

import app.callback.ResultCallback;

/**
 * Callback for unused boolean return value.
 */
public final class IgnoreBooleanCallback implements ResultCallback<Boolean> {

    public static final IgnoreBooleanCallback instance = new IgnoreBooleanCallback();

    @Override
    public final void onResult(final Boolean unused) {
    }
}
