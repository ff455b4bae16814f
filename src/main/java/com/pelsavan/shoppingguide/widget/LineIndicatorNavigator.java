/*
 * Draws a rounded bar along the bottom edge, under the current page's title, and slides it between
 * titles as the pager scrolls. The navigator hands over the title views through
 * onPositionDataProvide. Each scroll then stores the position and offset and invalidates the view.
 * onDraw moves the bar's left and right ends separately between the current title and the next
 * one. The setters only store values, so their effect shows at the next draw.
 */
package com.pelsavan.shoppingguide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.dataoke.shoppingguide.app698258.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The line drawn under a navigator's selected title, in the selected title colour: in mode 1 as
 * wide as the title's text, else as the whole title. While the pager moves, its ends slide toward
 * the next title, the left end by the start interpolator, the right end by the end interpolator.
 */
public class LineIndicatorNavigator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    /**
     * Empty until onPositionDataProvide, so onDraw draws nothing before the titles arrive.
     */
    private List<View> titles = new ArrayList<>();
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int mode;
    private float lineHeight;
    private float roundRadius;
    private int position;
    /**
     * The pager's positionOffset, the fraction from 0 to 1 of the way from position to the next
     * page.
     */
    private float offset;

    public LineIndicatorNavigator(Context context) {
        super(context);
        paint.setColor(getResources().getColor(R.color.color_home_pick_ddq_ani_bac));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        this.titles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Guards against a position reported before the titles were supplied, or beyond their
        // count.
        if (position >= titles.size()) {
            return;
        }
        View from = titles.get(position);
        // On the last title there is no next one, so from and to are the same view and the bar
        // stays where it is.
        View to = titles.get(Math.min(position + 1, titles.size() - 1));
        // With linear interpolators, titles whose lefts are 0 and 100, and an offset of 0.25, left
        // is 0 + 100 × 0.25 = 25.
        float left = left(from) + (left(to) - left(from)) * startInterpolator.getInterpolation(offset);
        float right = right(from) + (right(to) - right(from)) * endInterpolator.getInterpolation(offset);
        // The bar's top sits lineHeight above the view's bottom.
        line.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float left(View title) {
        return title.getLeft() + (mode == 1 ? title.getPaddingLeft() : 0);
    }

    private float right(View title) {
        return title.getRight() - (mode == 1 ? title.getPaddingRight() : 0);
    }
}
