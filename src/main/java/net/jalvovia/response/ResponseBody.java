package net.jalvovia.response;

import java.io.Closeable;

public abstract class ResponseBody implements Closeable {
    public abstract long contentLength();

    public abstract z8.h_2 source();

    @Override
    public void close() {
        p8.b_2.d(source());
    }
}
