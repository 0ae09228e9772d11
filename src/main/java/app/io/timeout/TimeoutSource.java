package app.io.timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import z8.a0_2;
import z8.f_2;
import z8.g_2;
import z8.h_2;
import z8.z_2;

/**
 * Passes reads through from source, copies each chunk into sink, and calls abortListener when a
 * read fails with an IOException or close finds the stream unfinished.
 */
public class TimeoutSource implements z_2 {
    public final h_2 source;
    public final g_2 sink;
    public final c_2 abortListener;
    public boolean closed;

    public TimeoutSource(b_2 call, h_2 source, c_2 abortListener, g_2 sink) {
        this.source = source;
        this.abortListener = abortListener;
        this.sink = sink;
    }

    @Override
    public long l(f_2 sink, long byteCount) {
        try {
            long readBytes;
            try {
                readBytes = source.l(sink, byteCount);
            } catch (Throwable e) {
                // only an I/O failure of the upstream read aborts
                if (e instanceof IOException && !closed) {
                    closed = true;
                    ((o8.c_2.b_2) abortListener).a();
                }
                throw e;
            }
            // At end of stream the copy sink is closed once. Setting closed also stops a later
            // failure or close from aborting.
            if (readBytes == -1) {
                if (!closed) {
                    closed = true;
                    this.sink.close();
                }
                return -1;
            }
            // copy the bytes just read into the sink
            sink.h(this.sink.b(), sink.g - readBytes, readBytes);
            this.sink.x();
            return readBytes;
        } catch (Throwable e) {
            // Checked exceptions are rethrown unchanged, so callers still see the original
            // IOException even though l declares none.
            throw sneakyThrow(e);
        }
    }

    @Override
    public a0_2 c() {
        return source.c();
    }

    @Override
    public void close() {
        // This aborts only if the stream is not already closed and p8.b_2.j returns false with a
        // 100 ms limit. The source is closed in every case.
        if (!closed && !p8.b_2.j(this, 100, TimeUnit.MILLISECONDS)) {
            closed = true;
            ((o8.c_2.b_2) abortListener).a();
        }
        source.close();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
