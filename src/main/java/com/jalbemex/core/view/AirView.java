/*
 * Abstract FrameLayout base that keeps a context, a POI and a root content view; subclasses set
 * the root through one of the setContentView overloads, and getViewById then searches it.
 */
package com.jalbemex.core.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalbemex.common.model.POI;

public abstract class AirView extends FrameLayout {

	protected Context context;
	
	protected POI poi;
	
	private View root;
	
	protected AirView(Context context, POI poi) {
		super(context);
		this.context = context;
		this.poi = poi;
	}
	
	/**
	 * find a view by id in the content view
	 * @param id
	 */
	public View getViewById(int id){
		// root stays null until a setContentView overload has run, so calling this earlier throws
		// NullPointerException.
		return root.findViewById(id);
	}
	
    protected void setContentView(int resId) {
        // With attachToRoot true, inflate returns this AirView itself rather than the inflated
        // layout, so root is this view and the WRAP_CONTENT params go on it.
        root = LayoutInflater.from(context).inflate(resId, this, true);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(params);
    }
    
    protected void setContentView(View view) {
    	// The view is only stored and given new layout params here; it is not added as a child.
    	root = view;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(params);
    }

	public POI getPoi() {
		return poi;
	}
}
