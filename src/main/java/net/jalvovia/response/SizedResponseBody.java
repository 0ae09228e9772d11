package net.jalvovia.response;

/**
 * Length and source are fixed at construction and returned unchanged.
 */
public final class SizedResponseBody extends ResponseBody {

    public final long length;
    public final z8.h_2 source;

    public SizedResponseBody(long length, z8.h_2 source) {
        this.length = length;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return this.length;
    }

    @Override
    public z8.h_2 source() {
        return this.source;
    }
}
