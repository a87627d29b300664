/*
 * Manages an image cache directory named webViewCache under the external storage root.
 * downloadImage makes sure the directory exists and hands off to a background AsyncTask. That task
 * reuses a file already in the cache or downloads the URL into it, then reports the local path, or
 * null on failure, through Callback. clearCache removes the cached files and then the directory.
 */
package app.util;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public abstract class WebViewCacheUtils {
  public static void clearCache() {
    String sdCardRoot = Environment.getExternalStorageDirectory().getPath();
    File cacheFile = new File(sdCardRoot + File.separator + "webViewCache");
    if (cacheFile.exists() && cacheFile.isDirectory()) {
      File[] files = cacheFile.listFiles();
      if (files == null || files.length == 0) {
        cacheFile.delete();
        return;
      }
      for (File file : files) {
        // Only regular files are removed. File.delete fails on a non-empty directory, so any
        // subdirectory keeps the cache folder in place.
        if (file.isFile()) {
          file.delete();
        }
      }
      cacheFile.delete();
    }
  }

  public static void downloadImage(String url, final Callback callback) {
    // 验证有无缓存,没有创建文件
    String sdCardRoot = Environment.getExternalStorageDirectory().getPath();
    File cacheFile = new File(sdCardRoot + File.separator + "webViewCache");
    if (!cacheFile.exists()) {
      // mkdir creates a single level and needs the storage root to exist already.
      cacheFile.mkdir();
    }
    downloadToCache(cacheFile.getPath(), url, callback);
  }

  private static void downloadToCache(final String cacheDir, final String url, final Callback callback) {
    Logger.INSTANCE.error("下载图片的url", url);
    new AsyncTask<Void, Integer, String>() {
      OutputStream output;
      InputStream input;
      String fileName;

      @Override
      protected String doInBackground(Void... params) {
        String[] split = url.split("/");
        // The cache key is the last path segment, so a URL ending in a/b/photo.png is stored as
        // photo.png. Any two URLs that share that segment also share one file.
        fileName = split[split.length - 1];
        File cacheFile = new File(cacheDir + File.separator + fileName);
        // A file already in the cache is returned without touching the network.
        if (cacheFile.exists()) {
          return cacheFile.getPath();
        }

        try {
          URL imageUrl = new URL(url);
          input = imageUrl.openStream();
          if (input == null) {
            return null;
          }
          output = new FileOutputStream(cacheFile);
          int count;
          byte[] data = new byte[1024];
          while ((count = input.read(data)) != -1) {
            output.write(data, 0, count);
          }
          if (input != null) {
            input.close();
          }
          if (output != null) {
            output.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
          closeStreams();
          // The partial download is removed so that a later call does not mistake it for a
          // complete cached copy.
          cacheFile.delete();
          return null;
        }
        return cacheFile.getPath();
      }

      private void closeStreams() {
        try {
          if (input != null) {
            input.close();
          }
        } catch (IOException ignored) {
        }
        try {
          if (output != null) {
            output.close();
          }
        } catch (IOException ignored) {
        }
      }

      @Override
      protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // This runs on the main thread; s is null when the download failed.
        callback.onResult(s);
      }
    }.execute();
  }

  public static interface Callback {
    void onResult(String path);
  }
}
