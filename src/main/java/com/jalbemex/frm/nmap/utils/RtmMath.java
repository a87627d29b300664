package com.jalbemex.frm.nmap.utils;

/** 导航几何计算. */
public class RtmMath {

    /** The foot of the perpendicular from (px, py) on the line through (x1, y1) and (x2, y2). */
    public static float[] getVerticalPoint(float px, float py, float x1, float y1, float x2, float y2) {
        float dx = x2 - x1, dy = y2 - y1;
        float len2 = dx * dx + dy * dy;
        if (len2 == 0) {
            return new float[]{x1, y1};
        }
        float t = ((px - x1) * dx + (py - y1) * dy) / len2;
        return new float[]{x1 + t * dx, y1 + t * dy};
    }

    /** Whether a point of the line through (x1, y1) and (x2, y2) lies between them (ends included). */
    public static boolean getNearlyPoint(float x, float y, float x1, float y1, float x2, float y2) {
        return x >= Math.min(x1, x2) - 0.01f && x <= Math.max(x1, x2) + 0.01f
                && y >= Math.min(y1, y2) - 0.01f && y <= Math.max(y1, y2) + 0.01f;
    }
}
