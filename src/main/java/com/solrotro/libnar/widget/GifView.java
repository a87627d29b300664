/*
 * Plays an animated image decoded with android.graphics.Movie, stretching each frame to fill the
 * view. The movie comes from the gif attribute at construction or from setGifResource. onDraw
 * takes the frame time from uptime modulo the movie length, draws it, and while playing asks for
 * the next frame, but only when mVisible is set. The layout, screen-state and visibility callbacks
 * keep mVisible current. pause keeps the last frame time, and play moves mMovieStart back so
 * playback resumes from that frame.
 */
package com.solrotro.libnar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.solrotro.libnar.R;

import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

    private Movie movie;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static final int DEFAULT_MOVIE_VIEW_DURATION = 1000;

    private int mCurrentAnimationTime;

    private boolean mVisible = true;
    private int mMovieResourceId;

    private long mMovieStart;
    private volatile boolean mPaused;

    /**
     * Zero means not yet computed. drawMovieFrame fills them in lazily and onLayout recomputes
     * them, e.g. a 300 px wide view over a 100 px wide movie gives wScale 3.0.
     */
    float wScale = 0;
    float hScale = 0;

    public GifView(Context context) {
        this(context, null);
    }

    private void drawMovieFrame(Canvas canvas) {
        movie.setTime(mCurrentAnimationTime);

        // Computed once, then reused until the next layout, so the width and height ratios can
        // differ and the frame is stretched rather than letterboxed.
        if(wScale == 0){
            wScale = this.getWidth() * 1.0f / movie.width() * 1.0f;
        }
        if(hScale == 0){
            hScale = this.getHeight() * 1.0f / movie.height() * 1.0f;
        }

        // Saving and restoring keeps the scale from affecting anything drawn on this canvas
        // afterwards.
        canvas.save();
        canvas.scale(wScale, hScale);
        movie.draw(canvas, 0, 0, mPaint);
        canvas.restore();
    }

    @SuppressLint("NewApi")
    private void invalidateView() {
        if (mVisible) {
            // Posting on the next animation frame forms the playback loop, since onDraw calls this
            // again after each frame; when not visible the loop stops until a visibility callback
            // restarts it.
            postInvalidateOnAnimation();
        }
    }

    @SuppressLint("NewApi")
    private void setViewAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Draws this view in a software layer rather than a hardware one.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GifView);
        // -1 means the attribute is absent; movie then stays null and onDraw draws nothing.
        mMovieResourceId = array.getResourceId(R.styleable.GifView_gif, -1);
        mPaused = array.getBoolean(R.styleable.GifView_paused, false);
        array.recycle();
        if (mMovieResourceId != -1) {
            movie = decodeMovie(mMovieResourceId);
        }
    }

    private void updateAnimationTime() {
        long now = SystemClock.uptimeMillis();

        // Zero marks playback not yet started, so the first drawn frame is time 0.
        if (mMovieStart == 0) { // First time
            mMovieStart = now;
        }

        int dur = movie.duration();

        // A movie reporting no length would make the modulo below divide by zero, so a one-second
        // cycle is used instead.
        if (dur == 0) {
            dur = DEFAULT_MOVIE_VIEW_DURATION;
        }

        // Example: start 10000, now 12500, duration 1000 gives frame time 500.
        mCurrentAnimationTime = (int) ((now - mMovieStart) % dur);
    }

    @Override protected void onDraw(Canvas canvas) {
        if (movie != null) {
            if (!mPaused) {
                updateAnimationTime();
                drawMovieFrame(canvas);
                invalidateView();
            } else {
                // While paused only the frame at the stored time is drawn, and no further frame is
                // requested.
                drawMovieFrame(canvas);
            }
        }
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (movie != null) {
            wScale = this.getWidth() * 1.0f / movie.width() * 1.0f;
            hScale = this.getHeight() * 1.0f / movie.height() * 1.0f;
        }
        mVisible = getVisibility() == View.VISIBLE;
    }

    @Override @SuppressLint("NewApi") public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        mVisible = screenState == SCREEN_STATE_ON;
        invalidateView();
    }

    @Override @SuppressLint("NewApi")
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        mVisible = visibility == VISIBLE;
        invalidateView();
    }

    @Override protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mVisible = visibility == VISIBLE;
        invalidateView();
    }

    /**
     * <p>Means that this view will pause the animation</p>
     */
    public void pause() {
        if (!mPaused) {
            mPaused = true;
            invalidate();
        }
    }

    /**
     * <p>Means that this view will start playing the animation.</p>
     */
    public void play() {
        if (mPaused) {
            mPaused = false;
            // Calculate new movie start time, so that it resumes from the same
            // frame.
            mMovieStart = SystemClock.uptimeMillis() - mCurrentAnimationTime;
            invalidate();
        }
    }

    /**
     * <p>Check whether the animation is playing.</p>
     */
    public boolean isPlaying() {
        return !mPaused;
    }

    /**
     * <p>Check whether the animation is paused.</p>
     */
    public boolean isPaused() {
        return mPaused;
    }

    /**
     * Set gif resource all in one.
     */
    public void setGifResource(int resId) {
        this.mMovieResourceId = resId;
        // mMovieStart is not reset, so the new movie picks up the running elapsed time;
        // requestLayout leads to onLayout, which recomputes the scales for the new movie size.
        movie = decodeMovie(mMovieResourceId);
        requestLayout();
    }

    private Movie decodeMovie(int resId) {
        // The stream is closed in the finally block whether or not decoding succeeds, and an
        // IOException on close is ignored.
        InputStream is = getResources().openRawResource(resId);
        try {
            return Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setViewAttributes(context, attrs, defStyle);
    }

}
