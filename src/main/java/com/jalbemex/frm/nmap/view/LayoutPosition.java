/*
 * Holds an alignment and two margins that CompassView2 and ScaleView read on each draw to place
 * their bitmap. The values are set only by the constructors.
 */
package com.jalbemex.frm.nmap.view;

/**
 * @ClassName: LayoutPosition
 * @Package com.jalbemex.frm.nmap.view
 * @Description:  用于标记控件在MapView的哪个位置
 */
public class LayoutPosition {
    public enum Align
    {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        CENTER
    }
    private Align align;
    /**
     * Stays 0 when the align-only constructor is used; the views pass both margins through
     * Utils.dp2px before use.
     */
    private float marginX = 0f;
    private float marginY = 0f;

    /**
     * @method 构造方法
     * @param align 控件位置，参考Align枚举类
     * @param marginX 距离边界的x轴边距
     * @param marginY 距离边界的y轴边距
     */
    public LayoutPosition(Align align, float marginX, float marginY) {
        this.align = align;
        this.marginX = marginX;
        this.marginY = marginY;
    }

    public LayoutPosition(Align align) {
        this.align = align;
    }

    /**
     * Margin-only form always aligns to LEFT_TOP.
     */
    public LayoutPosition(float marginX, float marginY) {
        align = Align.LEFT_TOP;
        this.marginX = marginX;
        this.marginY = marginY;
    }

    public Align getAlign() {
        return align;
    }

    public float getMarginX() {
        return marginX;
    }

    public float getMarginY() {
        return marginY;
    }
}
