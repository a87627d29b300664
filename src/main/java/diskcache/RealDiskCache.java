/*
 * Implements DiskCache on top of coil's DiskLruCache and turns each string key into a SHA-256 hex
 * name before any lookup. Every entry has two files: index 0 is the metadata and index 1 is the
 * data, for both editors and snapshots. RealEditor and RealSnapshot wrap the cache's own handles.
 * Each method that returns a wrapper returns null when the cache returns null.
 */
package diskcache;

import coil.disk.DiskLruCache;

import okio.ByteString;
import okio.FileSystem;
import okio.Path;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RealDiskCache implements DiskCache {

    public static final Companion Companion = new Companion(null);

    private final DiskLruCache lruCache;

    private final long maxSize;
    private final FileSystem fileSystem;
    private final Path directory;

    
     /**
      * The fields are set before the cache is built, because that call reads them back through
      * fileSystem(), directory() and maxSize().
      */
     public RealDiskCache(long maxSize, Path directory, FileSystem fileSystem, CoroutineDispatcher dispatcher) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.fileSystem = fileSystem;
        
        // two values per entry, read back through indices 0 and 1
        lruCache = new DiskLruCache(fileSystem(), directory(), dispatcher, maxSize(), 1, 2);
    }

    /**
     * Example: any key, whatever its characters or length, becomes a 64-character lowercase hex
     * string, so the name the underlying cache sees always has a fixed length.
     */
    private String keyFor(String key) {
        return ByteString.encodeUtf8(key).sha256().hex();
    }

    @Override
    public Editor edit(String key) {
        // A null from the underlying cache means it gave no editor for this key, and that null is
        // passed back to the caller.
        DiskLruCache.Editor edit = lruCache.edit(keyFor(key));
        return edit != null ? new RealEditor(edit) : null;
    }

    @Override
    public Snapshot get(String key) {
        // A miss in the underlying cache is returned as null rather than as an empty snapshot.
        DiskLruCache.Snapshot snapshot = lruCache.get(keyFor(key));
        return snapshot != null ? new RealSnapshot(snapshot) : null;
    }

    @Override
    public FileSystem fileSystem() {
        return fileSystem;
    }

    public Path directory() {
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
            // commitAndGet commits the written files. Null is passed through when it gives back no
            // snapshot.
            DiskLruCache.Snapshot snapshot = editor.commitAndGet();
            return snapshot != null ? new RealSnapshot(snapshot) : null;
        }

        @Override
        public Path data() {
            return editor.file(1);
        }

        @Override
        public Path metadata() {
            return editor.file(0);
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
            // The wrapped snapshot is closed by this call and an editor is opened on the same
            // entry, or null is returned if none is given.
            DiskLruCache.Editor edit = snapshot.closeAndEdit();
            return edit != null ? new RealEditor(edit) : null;
        }

        @Override
        public void close() {
            snapshot.close();
        }

        @Override
        public Path data() {
            return snapshot.file(1);
        }

        @Override
        public Path metadata() {
            return snapshot.file(0);
        }
    }

    public static final class Companion {
        /**
         * The marker is ignored; it only separates this constructor from the private one it
         * delegates to.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
