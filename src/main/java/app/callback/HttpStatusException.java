/*
 * Remote config error that also records an integer status code and passes the message and optional
 * cause to the base exception.
 */
package app.callback;

/**
 * Exception that carries a status code.
 */
public class HttpStatusException extends RemoteConfigException {

    public final int statusCode;

    public HttpStatusException(int statusCode, String canonicalName) {
        super(canonicalName);
        this.statusCode = statusCode;
    }

    public HttpStatusException(int statusCode, String canonicalName, Throwable throwable) {
        super(canonicalName, throwable);
        this.statusCode = statusCode;
    }
}
