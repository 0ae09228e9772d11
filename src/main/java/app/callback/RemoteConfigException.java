package app.callback;

import com.google.firebase.FirebaseException;

/**
 * Represents an error during a RemoteConfig transaction.
 */
public class RemoteConfigException extends FirebaseException {

    /**
     * Base type for the callback exceptions; message and cause go unchanged to FirebaseException.
     */
    public RemoteConfigException(String message) {
        super(message);
    }

    public RemoteConfigException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
