package com.jalbemex.common.utils;

import android.content.Context;
import android.os.Environment;

import com.jalbemex.core.XunluMap;

import java.io.File;

/**
 * 文件工具: where downloaded map data is kept.
 */
public class RMFileUtil {

    /** The map data folder, ending with '/': in the app's files once XunluMap is initialised, else on external storage. */
    public static String getMapDataDir() {
        Context context = XunluMap.getInstance().getContext();
        File dir = new File(context != null ? context.getFilesDir() : Environment.getExternalStorageDirectory(), "rtmap/mapdata");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
