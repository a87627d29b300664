package com.jalbemex.common.utils;

/**
 * 字符串工具.
 */
public class RMStringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Floor number to floor id: negative floors are basements ("B1" for -1), others "F" + number
     * ("F4" for 4).
     */
    public static String floorTransform(int floorNum) {
        return floorNum < 0 ? "B" + (-floorNum) : "F" + floorNum;
    }

    /**
     * Bytes as upper-case hex, two digits each, no separators: {0x0A, 0xFF} gives "0AFF".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
