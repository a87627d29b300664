package com.jalbemex.frm.nmap.entry;

import com.jalbemex.core.model.Location;
import com.solrotro.core.define.RTMapPointF;
import com.solrotro.core.define.RTMapPolyLine;

import java.util.List;

/** 路线: a line through map points, in the renderer's route style, of a colour and a width in pixels. */
public class Path {
    private final RTMapPolyLine innerLine;
    private final int color;

    public Path(List<Location> points, int color, int width) {
        this.color = color;
        RTMapPointF[] array = new RTMapPointF[points.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = new RTMapPointF(points.get(i).getX(), points.get(i).getY());
        }
        innerLine = new RTMapPolyLine(array, 1, width);
    }

    public int getColor() {
        return color;
    }

    public RTMapPolyLine getInnerLine() {
        return innerLine;
    }
}
