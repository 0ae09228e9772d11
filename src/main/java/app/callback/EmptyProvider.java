/*
 * Supplies a provider whose get always returns null; the fetch handler gets it for non-default
 * apps.
 */
package app.callback;

import java.util.Random;

import com.google.firebase.inject.Provider;

public final class EmptyProvider implements Provider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    @Override
    public final Object get() {
        Random random = RemoteConfigManager.random;
        return null;
    }
}
