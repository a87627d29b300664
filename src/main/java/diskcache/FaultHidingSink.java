package diskcache;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import java.io.IOException;

/**
 * Forwarding sink that hands IOExceptions from write, flush and close to a callback instead of
 * throwing them. After a failure, further writes are skipped.
 */
 public final class FaultHidingSink extends ForwardingSink {

    private final Function1 onError;

    private boolean failed;

    
     public FaultHidingSink(Sink delegate, Function1 onError) {
        super(delegate);
        this.onError = onError;
    }

    /**
     * flush and close do not check failed, so they still reach the delegate and can call onError
     * again after an earlier failure.
     */
    @Override
    public  void close() {
        try {
            // makes the IOException catch compile
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }

    /**
     * After a failure, incoming bytes are still consumed from source, so the caller's buffer
     * drains as if the write had gone through.
     */
    @Override
    public  void write(Buffer source, long byteCount) throws IOException {
        if (failed) {
            source.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }

    @Override
    public  void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }
}
