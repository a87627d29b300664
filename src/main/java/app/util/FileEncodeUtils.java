/*
 * Reads a file into a Base64 string, and names a fixed picture file in the app's internal files
 * directory.
 */
package app.util;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileEncodeUtils {

  /**
   * 传入的文件路径（源/目标）
   */
  public static String fileToBase64(String paht) {
    String base64 = null;
    InputStream in = null;
    try {
      File file = new File(paht);
      in = new FileInputStream(file);
      // The buffer is sized from file.length(), narrowed to int. Any exception leaves base64 null,
      // and that null is what the method returns.
      byte[] bytes = new byte[(int) file.length()];
      in.read(bytes);
      base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return base64;
  }

  public static File getPicFile(Context context) {
    // Only builds the path; the file is not created here.
    return new File(context.getFilesDir(), "pic.jpg");
  }
}
