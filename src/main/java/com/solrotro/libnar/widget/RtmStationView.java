/*
 * Route-step marker that inflates its layout into itself and shows a place name, a rounded
 * distance and an icon chosen from the step's action code. The constructor looks up the three
 * child views before calling setRouteNode, which writes to all of them. setDistance later
 * refreshes only the distance text, and position is a point kept for the caller that this view
 * never reads.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbemex.frm.nmap.entry.RouteNode;
import com.solrotro.libnar.R;

public class RtmStationView extends RelativeLayout{

    private TextView disView;//距离
    private TextView contentView;//文字
    private ImageView rbookView;//箭头

    private RouteNode node;
    private Point position;

    public RtmStationView(Context context, RouteNode routeNode, Point point) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this with attachToRoot true makes the inflated content children of this
        // RelativeLayout, so findViewById below finds them.
        inflater.inflate(R.layout.i_ar_station_lay,this,true);
        this.position = point;

        disView = (TextView) findViewById(R.id.dis);
        contentView = (TextView) findViewById(R.id.content);
        rbookView = (ImageView) findViewById(R.id.rbook);

        // The route node must not be null, because setRouteNode reads its name, distance and
        // action right away.
        setRouteNode(routeNode);
    }

    private void setTips(){
        // Each code from 1 to 8 selects its own drawable; any other code leaves the icon as it
        // was, which for a reused view is the previous step's icon.
        switch (node.getAction()){
            case 1:
                rbookView.setImageResource(R.drawable.rtm_ar_ic_rb_go_alone);
                break;
            case 2:
                rbookView.setImageResource(R.drawable.rtm_ar_ic_rb_trun_right);
                break;
            case 3:
                rbookView.setImageResource(R.drawable.rtm_ar_ic_rb_trun_left);
                break;
            case 4:
                rbookView.setImageResource(R.drawable.rtm_ar_ic_rb_elevator_up);
                break;
            case 5:
                rbookView.setImageResource(R.drawable.rtm_ar_ic_rb_elevator_down);
                break;
            case 6:
                rbookView.setImageResource(R.drawable.rtm_ar_ic_rb_escalator_up);
                break;
            case 7:
                rbookView.setImageResource(R.drawable.rtm_ar_ic_rb_escalator_down);
                break;
            case 8:
                rbookView.setImageResource(R.drawable.rtm_ar_ic_rb_endpoint);
                break;
        }
    }

    public void setDistance(float distance){
        // The distance is rounded to a whole number before it fills the formatted string resource,
        // as is also done in setRouteNode.
        disView.setText(getContext().getString(R.string.ar_string_distance,(Math.round(distance))));
    }

    public void setRouteNode(RouteNode routeNode){
        this.node = routeNode;
        contentView.setText(node.getNearPoiName());
        disView.setText(getContext().getString(R.string.ar_string_distance,(Math.round(node.getDistance()))));
        setTips();//设置图标
    }

    public Point getPosition() {
        return position;
    }

    public void setPosition(Point position) {
        this.position = position;
    }
}
