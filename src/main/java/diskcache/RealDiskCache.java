package diskcache;

import ge.h_2;
import ge.k_2;
import ge.r0_2;

import jd.f0_2;

/**
 * Adapts DiskLruCache to DiskCache. In both RealEditor and RealSnapshot, index 0 of every entry is
 * metadata and index 1 is data.
 */
public final class RealDiskCache implements DiskCache {

    public static final Companion Companion = new Companion(null);

    private final DiskLruCache lruCache;

    private final long maxSize;
    private final k_2 fileSystem;
    private final r0_2 directory;

    
     public RealDiskCache(long maxSize, r0_2 directory, k_2 fileSystem, f0_2 dispatcher) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.fileSystem = fileSystem;
        
        // two values per entry, read back through indices 0 and 1
        lruCache = new DiskLruCache(fileSystem(), directory(), dispatcher, maxSize(), 1, 2);
    }

    /**
     * get and edit both pass keys through here, so they address entries the same way for a given
     * key.
     */
    private String keyFor(String key) {
        return h_2.g.c(key).w().j();
    }

    @Override
    public Editor edit(String key) {
        // Here and in get, snapshot() and edit(), a null from DiskLruCache is returned as null,
        // never wrapped, so callers must check for it.
        DiskLruCache.Editor edit = lruCache.edit(keyFor(key));
        return edit != null ? new RealEditor(edit) : null;
    }

    @Override
    public Snapshot get(String key) {
        DiskLruCache.Snapshot snapshot = lruCache.get(keyFor(key));
        return snapshot != null ? new RealSnapshot(snapshot) : null;
    }

    @Override
    public k_2 fileSystem() {
        return fileSystem;
    }

    public r0_2 directory() {
        return directory;
    }

    public long maxSize() {
        return maxSize;
    }

    private static final class RealEditor implements Editor {

        private final DiskLruCache.Editor editor;

        
        public RealEditor(DiskLruCache.Editor editor) {
            this.editor = editor;
        }

        @Override
        public RealSnapshot snapshot() {
            DiskLruCache.Snapshot snapshot = editor.snapshot();
            return snapshot != null ? new RealSnapshot(snapshot) : null;
        }

        @Override
        public r0_2 data() {
            return editor.path(1);
        }

        @Override
        public r0_2 metadata() {
            return editor.path(0);
        }

        @Override
        public void abort() {
            editor.abort();
        }
    }

    private static final class RealSnapshot implements Snapshot {

        private final DiskLruCache.Snapshot snapshot;

        
        public RealSnapshot(DiskLruCache.Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public RealEditor edit() {
            DiskLruCache.Editor edit = snapshot.edit();
            return edit != null ? new RealEditor(edit) : null;
        }

        @Override
        public void close() {
            snapshot.close();
        }

        @Override
        public r0_2 data() {
            return snapshot.path(1);
        }

        @Override
        public r0_2 metadata() {
            return snapshot.path(0);
        }
    }

    public static final class Companion {
        public Companion(bd.h_2 marker) {
            this();
        }

        private Companion() {
        }
    }
}
