package app.io.timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheInterceptor;
import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/**
 * Passes reads through from source, copies each chunk into sink, and calls abortListener when a
 * read fails with an IOException or close finds the stream unfinished.
 */
public class TimeoutSource implements Source {
    public final BufferedSource source;
    public final BufferedSink sink;
    public final CacheRequest abortListener;
    public boolean closed;

    public TimeoutSource(CacheInterceptor interceptor, BufferedSource source, CacheRequest abortListener, BufferedSink sink) {
        this.source = source;
        this.abortListener = abortListener;
        this.sink = sink;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            long readBytes;
            try {
                readBytes = source.read(sink, byteCount);
            } catch (Throwable e) {
                // only an I/O failure of the upstream read aborts
                if (e instanceof IOException && !closed) {
                    closed = true;
                    abortListener.abort();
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
            sink.copyTo(this.sink.buffer(), sink.size() - readBytes, readBytes);
            this.sink.emitCompleteSegments();
            return readBytes;
        } catch (Throwable e) {
            // Checked exceptions are rethrown unchanged, so callers still see the original
            // IOException even though read declares none.
            throw sneakyThrow(e);
        }
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        // This aborts only if the stream is not already closed and Util.discard returns false with a
        // 100 ms limit. The source is closed in every case.
        if (!closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            closed = true;
            abortListener.abort();
        }
        source.close();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
