/*
 * JSON and asset-reading helpers that share one public static Gson instance. Because the field is
 * public and could be set to null, every method that uses it recreates it first. The parse methods
 * swallow failures and return null, while toJson lets exceptions propagate.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class JsonUtils {
  public static Gson gson = new Gson();

  public static String readAssetFile(Context context, String fileName) {
    String result = "";
    try {
      //获取assets资源管理器
      AssetManager assetManager = context.getAssets();
      //通过管理器打开文件并读取
      InputStreamReader open = new InputStreamReader(assetManager.open(fileName), "UTF-8");
      BufferedReader bf = new BufferedReader(open);
      String line;
      StringBuilder builder = new StringBuilder();
      while ((line = bf.readLine()) != null) {
        // readLine strips line terminators, so the result is the file's lines joined with no
        // separators. On any read failure the method returns the empty string.
        builder.append(line);
      }
      open.close();
      bf.close();
      result = builder.toString();
      Logger.INSTANCE.info("TAG", builder.toString());
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return result;
  }

  public static Object fromJson(String json, Class cls) {
    try {
      if (gson == null) {
        gson = new Gson();
      }
      return gson.fromJson(json, cls);
    } catch (Exception ex) {
      return null;
    }
  }

  public static Object fromJsonType(String json, Type type) {
    try {
      if (gson == null) {
        gson = new Gson();
      }
      return gson.fromJson(json, type);
    } catch (Exception ex) {
      return null;
    }
  }

  public static Map jsonToMap(String json) {
    if (TextUtils.isEmpty(json)) return null;
    try {
      if (gson == null) {
        gson = new Gson();
      }
      // Gson builds the map from generic Object values, so JSON numbers come back as Double and
      // nested objects come back as maps. Malformed input is logged and yields null.
      return (Map) gson.fromJson(json, Map.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String toJson(Object obj) {
    if (gson == null) {
      gson = new Gson();
    }
    return gson.toJson(obj);
  }
}
