/*
 * Abstract response body exposing a length and an okio source; closing it quietly closes that
 * source.
 */
package net.jalvovia.response;

import java.io.Closeable;

public abstract class ResponseBody implements Closeable {
    public abstract long contentLength();

    public abstract okio.BufferedSource source();

    @Override
    public void close() {
        okhttp3.internal.Util.closeQuietly(source());
    }
}
