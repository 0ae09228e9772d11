package app.callback;

/**
 * Represents an error during a RemoteConfig transaction.
 */
public class RemoteConfigException extends y5.i_2 {

    /**
     * Base type for the callback exceptions; message and cause go unchanged to y5.i_2.
     */
    public RemoteConfigException(String message) {
        super(message);
    }

    public RemoteConfigException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
