package app.callback;

/**
 * Represents an error during a RemoteConfig transaction.
 */
public class ConfigException extends RemoteConfigException {

    /**
     * Adds no state; it exists as a narrower type for catch clauses.
     */
    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
