/*
 * Signals a throttled fetch; both constructors ignore the long argument and keep only the message.
 */
package app.callback;

/**
 * Fetch Throttled Exception.
 */
public class ThrottledException extends RemoteConfigException {

    public ThrottledException(long unused) {
        super("Fetch was throttled.");
    }

    public ThrottledException(String message, long unused) {
        super(message);
    }
}
