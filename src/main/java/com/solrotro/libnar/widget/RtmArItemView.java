/*
 * A RelativeLayout item that inflates a layout showing a POI's name, its distance rounded to a
 * whole number, and an icon. It stores two screen points and a checked flag that other code sets
 * and reads. equals and hashCode depend only on the POI, so views for equal POIs count as the same
 * item in collections.
 */
package com.solrotro.libnar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbemex.common.model.POI;
import com.solrotro.libnar.R;

@SuppressLint("ViewConstructor")
public class RtmArItemView extends RelativeLayout implements Cloneable {
    //界面类
    private Context context;
    private ImageView cls;
    private TextView disView;

    //属性类
    private Point position = new Point();
    private Point rbPosition = new Point();
    private boolean isChecked = false;
    private POI poi;


    public RtmArItemView(Context context, POI poi, float dist, Point position) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.i_ar_item_lay, this, true);
        // The coordinates are copied, so later changes to the caller's Point do not move this
        // item.
        this.position.set(position.x, position.y);
        this.poi = poi;

        cls = (ImageView) this.findViewById(R.id.cls);
        TextView disname = (TextView) this.findViewById(R.id.name);
        disname.setText(poi.getName());
        disView = (TextView) this.findViewById(R.id.dis);
        // Math.round turns e.g. 12.6 into 13 before it is formatted into the distance string.
        disView.setText(context.getString(R.string.ar_string_distance_limit, Math.round(dist)));
        // Default icon until setIcon replaces it.
        setIcon(R.drawable.rtm_ar_ic_poi_shangpu);
    }

    public void setIcon(int resId) {
        cls.setImageResource(resId);
    }

    /**
     * 设置新的位置
     *
     * @param scrPoint
     */
    public void setPosition(Point scrPoint) {
        this.position.set(scrPoint.x, scrPoint.y);
    }

    public void setRbPosition(Point scrPoint) {
        setRbPosition(scrPoint.x, scrPoint.y);
    }


    //设置距离
    public void updateDistance(float dist) {
        disView.setText(context.getString(R.string.ar_string_distance_limit, Math.round(dist)));
    }

    public void setRbPosition(int x, int y) {
        this.rbPosition.set(x, y);

    }

    /**
     * 获取POI
     */
    public POI getPoi() {
        return poi;
    }

    /**
     * Returns the stored Point itself, so changing it changes this item's position.
     */
    public Point getPosition() {
        return position;
    }

    public Point getRbPosition() {
        return rbPosition;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RtmArItemView)) return false;
        RtmArItemView that = (RtmArItemView) o;
        // Position, rbPosition and the checked flag are not compared.
        return poi.equals(that.poi);
    }

    @Override
    public int hashCode() {

        return poi.hashCode();
    }

    /**
     * Replacing the POI changes the results of equals and hashCode.
     */
    public void setPoi(POI poi) {
        this.poi = poi;
    }

    @Override
    protected RtmArItemView clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same position and rbPosition
        // Points and the same child views.
        return (RtmArItemView) super.clone();
    }

}
