/*
 * Fans its children out on an arc beside a selected rectangle. setPosition stores the rectangle,
 * resets the spread to 0 and starts a handler loop. While the spread is under 4, the loop requests
 * a layout every 120 ms. Each layout pass moves the spread toward 4 and places every child on an
 * arc around a point just inside the rectangle.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.jalbemex.core.utils.Utils;

public class RtmFansPad extends ViewGroup {
	// 开始角度
	float degrees = 0;
	// 每次增加的角度
	int perDegrees = 30;
	/**
	 * Holds the selected item's rectangle in parent coordinates. While it is null, onLayout leaves
	 * children where they are.
	 */
	private Rect position;
	private int itemSize = 100;
	/**
	 * The arc radius is itemSize / 2 * scaler, so at the cap of 4 the children sit 2 * itemSize
	 * from the centre.
	 */
	private float scaler = 0;
	private DecelerateInterpolator mInterpolator;
	private boolean isLeft = true;

	public RtmFansPad(Context context, int itemSardp) {
		super(context);
		itemSize = Utils.dp2px(context, itemSardp);
		mInterpolator = new DecelerateInterpolator();
	}

	/**
	 * Returns an itemSize square centred on the point radius away along the given angle. Screen y
	 * grows downward, so 90 degrees lies below the centre and 180 to its left.
	 */
	private RectF computeChildFrame(final float centerX, final float centerY,
			final int radius, final float degrees, final int itemSize) {
		final double childCenterX = centerX + radius
				* Math.cos(Math.toRadians(degrees));
		final double childCenterY = centerY + radius
				* Math.sin(Math.toRadians(degrees));
		return new RectF((float) (childCenterX - itemSize / 2),
				(float) (childCenterY - itemSize / 2),
				(float) (childCenterX + itemSize / 2),
				(float) (childCenterY + itemSize / 2));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (position == null)
			return;
		final float width = 2 * itemSize;
		// When the item is within 2 * itemSize + 20 px of the left edge, the fan opens to the
		// right, centred 22 dp inside the item's right edge. Otherwise it opens leftward from 22
		// dp inside its left edge.
		if (position.left < width + 20) {
			isLeft = false;
		} else {
			isLeft = true;
		}
		int count = getChildCount();

		Point center;
		if (isLeft) {
			center = new Point(position.left + Utils.dp2px(getContext(), 22),
					position.centerY());
			// On the left side, 2 children sit at 150 and 210 and 3 at 135, 180 and 225. Other
			// counts spread evenly from 90 toward 270, so 5 children step by 45. The right side
			// mirrors this, starting at -30, -45 or -90.
			if (count == 2) {
				degrees = 150;
				perDegrees = 60;
			} else if (count == 3) {
				degrees = 135;
				perDegrees = 45;
			} else {
				degrees = 90;
				perDegrees = count > 1 ? 180 / (count - 1) : 0;
			}
		} else {
			center = new Point(position.right - Utils.dp2px(getContext(), 22),
					position.centerY());
			if (count == 2) {
				degrees = 330 - 360;
				perDegrees = 60;
			} else if (count == 3) {
				degrees = 315 - 360;
				perDegrees = 45;
			} else {
				degrees = 270 - 360;
				perDegrees = count > 1 ? 180 / (count - 1) : 0;
			}
		}
		// Each pass closes a fixed fraction of the gap to 4. DecelerateInterpolator at 0.3 returns
		// 0.51, so scaler goes 0, 2.04, ≈3.04, ≈3.53.
		scaler = scaler + (4 - scaler)
				* mInterpolator.getInterpolation(0.3f);

		if (scaler > 4) {
			scaler = 4;
		}
		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			final float viewDegree = degrees + perDegrees * i;

			final RectF frame = computeChildFrame(center.x, center.y,
					(int) ((width / 4) * scaler), viewDegree, itemSize);
			child.layout((int) frame.left, (int) frame.top, (int) frame.right,
					(int) frame.bottom);

		}
	}

	/**
	 * Takes dp like the constructor does, and the new size applies from the next layout pass.
	 */
	public void setItemSize(int sardp) {
		itemSize = Utils.dp2px(getContext(), sardp);
	}

	/**
	 * scaler only grows in onLayout, so this loop keeps requesting layouts until those passes
	 * bring it to 4.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (scaler < 4) {
				requestLayout();
				mHandler.sendEmptyMessageDelayed(1, 120);
			}
		};
	};

	/**
	 * Restarts the opening animation from the centre for the new rectangle. Passing null stops
	 * layout from moving the children.
	 */
	public void setPosition(Rect _rect) {
		scaler = 0;
		position = _rect;
		mHandler.sendEmptyMessage(1);

	}

}
