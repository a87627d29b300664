/*
 * Image view that draws its own drawable, turned in plane by a direction angle and tilted about
 * the horizontal axis by a pitch angle. updateDirection and updatePitch store the angles and
 * invalidate, and onDraw rebuilds one matrix from them on each frame. super.onDraw is never
 * called, so the image view's usual drawing does not run.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RtmRotateView extends AppCompatImageView {
    private float mPitch = 0;
    private Matrix mMatrix = new Matrix();
    private Camera mCamera = new Camera();
    private float mDirection = 0;
    private Drawable compass = null;

    public RtmRotateView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (compass==null) {
            // Cached on the first draw that finds one; the drawable present then is the one drawn from then on.
            compass = getDrawable();
        }
        if (compass==null) {
            return;
        }
        compass.setBounds(0,0,getWidth(),getHeight());

        canvas.save();

        // The matrix is rebuilt from the identity every frame, so only the latest angles apply and
        // transforms never pile up between draws.
        mMatrix.reset();
        if (mPitch != 0) {
            mCamera.save();
            mCamera.rotateX(mPitch);
            mCamera.rotateY(0);
            mCamera.rotateZ(0);
            mCamera.getMatrix(mMatrix);
            mCamera.restore();
        }
        // preTranslate runs before the camera tilt and postTranslate after it, so the tilt pivots
        // about the view centre instead of the top-left corner.
        mMatrix.preTranslate(-getWidth() / 2, -getHeight() / 2);
        mMatrix.postTranslate(getWidth() / 2, getHeight() / 2);
        // As a pre-operation, the rotation about the centre is applied to the drawable first, and
        // the tilt then acts on the already rotated image.
        mMatrix.preRotate(mDirection, getWidth() / 2, getHeight() / 2);
        canvas.concat(mMatrix);

        compass.draw(canvas);
        canvas.restore();
    }

    public void updateDirection(float direction) {
        mDirection = direction;
        invalidate();
    }

    public void updatePitch(float pitch) {
        // Only the upper end is capped, at 60 degrees; negative pitch passes through unchanged.
        if (pitch > 60)
            mPitch = 60;
        else
            mPitch = pitch;

        invalidate();
    }

    public RtmRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RtmRotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
