/*
 * Defines a cache stored in files and addressed by string keys, where each entry has a metadata
 * path and a data path. get gives readers a Snapshot and edit gives writers an Editor. A Snapshot
 * can turn into an Editor, and an Editor either commits into a Snapshot or aborts. Builder takes a
 * directory, works out a size limit and builds a RealDiskCache from them.
 */
package diskcache;

import android.os.StatFs;

import okio.FileSystem;
import okio.Path;

import java.io.Closeable;
import java.io.File;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.ranges.RangesKt;

/**
 * A cache of entries kept in a directory on a file system, addressed by string keys.
 */
 public interface DiskCache {

    Snapshot get(String key);

    Editor edit(String key);

    
     FileSystem fileSystem();

     interface Snapshot extends Closeable {
        
         Path metadata();

        
         Path data();

        
         /**
          * Turns this read handle into a write handle for the same entry.
          */
         Editor edit();
    }

     interface Editor {
        
         Path metadata();

        
         Path data();

        
         /**
          * Commits the written files and returns a readable view of the entry.
          */
         Snapshot snapshot();

        
         void abort();
    }

    
     final static class Builder {
        private FileSystem fileSystem = FileSystem.SYSTEM;
        /**
         * This is the fraction of the volume's total bytes. A value of 0 or below makes build use
         * fixedSize instead.
         */
        private double storageRatio = 0.02;
        private long minimumSize = 10 * 1024 * 1024;
        private long maximumSize = 250 * 1024 * 1024;

        private CoroutineDispatcher dispatcher = Dispatchers.getIO();
        private Path directory;

        
        /**
         * This is read only when storageRatio is not positive, so with the default ratio of 0.02
         * it plays no part.
         */
        private long fixedSize = 0;

        
        public final DiskCache build() {
            Path directory = this.directory;
            if (directory == null) {
                // A directory must be set through setDirectory or directory before build is
                // called.
                throw new IllegalStateException("directory == null".toString());
            }

            long size;
            // Example: 0.02 of a 64 GiB volume is about 1.28 GiB and is clamped down to the 250
            // MiB maximum. A 256 MiB volume gives about 5 MiB, which is raised to the 10 MiB
            // minimum.
            if (storageRatio > 0) {
                try {
                    File fileInDir = directory.toFile();
                    // StatFs needs an existing path, so the directory is created first. mkdir's
                    // result is ignored, so a directory that already exists is fine.
                    fileInDir.mkdir();
                    String dirPath = fileInDir.getAbsolutePath();
                    StatFs stats = new StatFs(dirPath);
                    // a share of the volume's total size, kept between the minimum and the maximum
                    size = RangesKt.coerceIn((long) (storageRatio * stats.getBlockCountLong() * stats.getBlockSizeLong()),
                            minimumSize, maximumSize);
                } catch (Exception e) {
                    // Any failure while creating or measuring the directory falls back to
                    // minimumSize.
                    size = minimumSize;
                }
            } else {
                size = fixedSize;
            }
            
            DiskCache result = new RealDiskCache(size, directory, fileSystem, dispatcher);
            return result;
        }

        
        public final Builder setDirectory(Path directory) {
            this.directory = directory;
            return this;
        }

        
        public final Builder directory(File directory) {
            // The false flag asks okio not to normalize the path.
            return setDirectory(Path.get(directory, false));
        }
    }
}
