package diskcache;

import android.os.StatFs;

import ge.k_2;
import ge.r0_2;

import java.io.Closeable;
import java.io.File;

import jd.f0_2;
import jd.x0_2;

import kotlin.ranges.RangesKt;

/**
 * A cache of entries kept in a directory on a file system, addressed by string keys.
 */
 public interface DiskCache {

    Snapshot get(String key);

    Editor edit(String key);

    
     k_2 fileSystem();

     interface Snapshot extends Closeable {
        
         r0_2 metadata();

        
         r0_2 data();

        
         Editor edit();
    }

     interface Editor {
        
         r0_2 metadata();

        
         r0_2 data();

        
         Snapshot snapshot();

        
         void abort();
    }

    
     /**
      * Defaults: 2% of the volume, kept between 10 MiB (10,485,760 bytes) and 250 MiB (262,144,000
      * bytes). Both products fit in an int before widening to long.
      */
     final static class Builder {
        private k_2 fileSystem = k_2.b;
        private double storageRatio = 0.02;
        private long minimumSize = 10 * 1024 * 1024;
        private long maximumSize = 250 * 1024 * 1024;

        private f0_2 dispatcher = x0_2.b();
        private r0_2 directory;

        
        private long fixedSize = 0;

        
        /**
         * Throws IllegalStateException when no directory was set. Any failure while measuring the
         * volume yields minimumSize instead of an error.
         */
        public final DiskCache build() {
            r0_2 directory = this.directory;
            if (directory == null) {
                throw new IllegalStateException("directory == null".toString());
            }

            long size;
            // Example: 16,777,216 blocks of 4,096 bytes is 68,719,476,736 bytes. 2% of that is
            // 1,374,389,534, which is clamped down to 262,144,000.
            if (storageRatio > 0) {
                try {
                    File fileInDir = directory.m();
                    // The directory is created first so StatFs has an existing path. The result of
                    // mkdir is ignored, so an existing directory is fine.
                    fileInDir.mkdir();
                    String dirPath = fileInDir.getAbsolutePath();
                    StatFs stats = new StatFs(dirPath);
                    // a share of the volume's total size, kept between the minimum and the maximum
                    size = RangesKt.coerceIn((long) (storageRatio * stats.getBlockCountLong() * stats.getBlockSizeLong()),
                            minimumSize, maximumSize);
                } catch (Exception e) {
                    size = minimumSize;
                }
            } else {
                size = fixedSize;
            }
            
            DiskCache result = new RealDiskCache(size, directory, fileSystem, dispatcher);
            return result;
        }

        
        public final Builder setDirectory(r0_2 directory) {
            this.directory = directory;
            return this;
        }

        
        public final Builder directory(File directory) {
            return setDirectory(r0_2.a_2.d(r0_2.e, directory, false, 1, null));
        }
    }
}
