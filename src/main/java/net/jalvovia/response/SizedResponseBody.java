/*
 * Response body whose length and BufferedSource are fixed at construction and returned unchanged;
 * the inherited close closes that same source.
 */
package net.jalvovia.response;

public final class SizedResponseBody extends ResponseBody {

    public final long length;
    public final okio.BufferedSource source;

    public SizedResponseBody(long length, okio.BufferedSource source) {
        this.length = length;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return this.length;
    }

    @Override
    public okio.BufferedSource source() {
        return this.source;
    }
}
