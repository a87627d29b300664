package diskcache;

import ad.l_2;

import ge.e_2;
import ge.m_2;
import ge.y0_2;

import java.io.IOException;

/**
 * Forwarding sink that hands IOExceptions from write, flush and close to a callback instead of
 * throwing them. After a failure, further writes are skipped.
 */
 public final class FaultHidingSink extends m_2 {

    private final l_2 onError;

    private boolean failed;

    
     public FaultHidingSink(y0_2 delegate, l_2 onError) {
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
            onError.j(e);
        }
    }

    /**
     * After a failure, incoming bytes are still consumed from source, so the caller's buffer
     * drains as if the write had gone through.
     */
    @Override
    public  void f0(e_2 source, long byteCount) {
        if (failed) {
            source.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.f0(source, byteCount);
        } catch (IOException e) {
            failed = true;
            onError.j(e);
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
            onError.j(e);
        }
    }
}
