/*
 * Shows the arrival marker. It inflates i_ar_arrived_lay into itself and writes the given POI's
 * name into the content TextView.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbemex.common.model.POI;
import com.solrotro.libnar.R;

/**
 * 已到达目的地
 * 
 * 
 */
public class RtmArrivedView extends RelativeLayout {

	private POI poi;

	public RtmArrivedView(Context context, POI poi) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.i_ar_arrived_lay,
				this,
				true);
		this.poi = poi;
		TextView content = (TextView) findViewById(R.id.content);
		// String concatenation turns a null name into the text "null" instead of throwing.
		content.setText("" + poi.getName());
	}
}
