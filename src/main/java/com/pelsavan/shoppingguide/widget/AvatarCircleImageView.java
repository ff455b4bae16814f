/*
 * Clips everything the image view draws, background and image alike, to a circle; the path is
 * rebuilt on every draw, so it follows size changes.
 */
package com.pelsavan.shoppingguide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A user's picture, background included, drawn in a circle.
 */
public class AvatarCircleImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public AvatarCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        circle.reset();
        // The circle is centred, with the shorter side as its diameter: a 100 by 60 view gets
        // radius 30 at (50, 30).
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.draw(canvas);
        canvas.restore();
    }
}
