package app.callback;

import java.util.Random;

public final class EmptyProvider implements i6.a_2 {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    @Override
    public final Object get() {
        Random random = RemoteConfigManager.random;
        return null;
    }
}
