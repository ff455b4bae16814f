package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the GifView library (not served here): setGifResource(id) plays that GIF resource
 * in a loop, decoded and drawn by android.graphics.Movie, scaled to fit the view.
 */
public class GifView extends View {

    private Movie movie;
    private long start;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int id) {
        movie = Movie.decodeStream(getResources().openRawResource(id));
        if (movie == null) { // no GIF decoder here (as under Robolectric): the first frame, still
            setBackgroundResource(id);
        }
        start = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() == 0) {
            return;
        }
        movie.setTime((int) ((SystemClock.uptimeMillis() - start) % Math.max(movie.duration(), 1)));
        float scale = Math.min(getWidth() / (float) movie.width(), getHeight() / (float) movie.height());
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        postInvalidateOnAnimation();
    }
}
