/*
 * Destination marker that inflates a layout into itself and shows the end POI's name and a rounded
 * distance. setPoi and updateDistance change the two texts afterwards, and position is a point
 * kept for the caller that this view never reads.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbemex.common.model.POI;
import com.solrotro.libnar.R;

public class RtmTerminusView extends RelativeLayout {
    
    private TextView disView;
    private TextView content;
    private Point position;
    private POI poi;

    public RtmTerminusView(Context context, POI endPoi, float distance, Point passPoint) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.i_ar_transiting_lay,this,true);

        this.poi = endPoi;
        this.position = passPoint;
        content = (TextView) findViewById(R.id.content);
        content.setText(endPoi.getName());
        disView = (TextView) findViewById(R.id.dis);
        disView.setText(context.getString(R.string.ar_string_distance,(Math.round(distance))));
    }


    public void update(){

    }

    public void setPoi(POI endPoi){
        // A null POI is ignored, so the old name and the stored POI both remain.
        if (endPoi==null) {
            return;
        }
        content.setText(endPoi.getName());
        this.poi = endPoi;
    }

    public void updateDistance(float distance){
        // Unlike the constructor, which goes through the distance string resource, this writes the
        // rounded number followed directly by the literal 米 suffix.
        disView.setText(Math.round(distance)+"米");
    }

    public POI getPoi() {
        return poi;
    }

    public Point getPosition() {
        return position;
    }

    public void setPosition(Point position) {
        this.position = position;
    }
}
