package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the Skeleton library (not served here): Skeleton.bind(view).load(layout).show()
 * puts the placeholder layout in the view's place until SkeletonScreen.hide(); with shimmer, a
 * band of the shimmer colour sweeps across it at the given angle, once per duration.
 */
public class Skeleton {

    /**
     * Every view, RecyclerViews included, gets this view-replacing builder in this stub. The
     * library's bind for a RecyclerView instead returns a builder that swaps the list's adapter
     * for placeholder rows.
     */
    public static Builder bind(View view) {
        return new Builder(view);
    }

    public static class Builder {

        private final View view;
        private int layoutId;
        private boolean shimmer = true;
        private int duration = 1000;
        private int color = 0x80FFFFFF;
        private int angle = 20;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder color(int colorRes) {
            color = ContextCompat.getColor(view.getContext(), colorRes);
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public SkeletonScreen show() {
            View skeleton = LayoutInflater.from(view.getContext()).inflate(layoutId, null);
            if (shimmer) {
                ShimmerLayout shimmerLayout = new ShimmerLayout(this);
                shimmerLayout.addView(skeleton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                skeleton = shimmerLayout;
            }
            SkeletonScreen screen = new SkeletonScreen(view, skeleton);
            screen.show();
            return screen;
        }
    }

    /** Draws a band of colour sweeping over its child while it is on screen. */
    private static class ShimmerLayout extends FrameLayout {

        private final Paint paint = new Paint();
        private final ValueAnimator animator = ValueAnimator.ofFloat(-1f, 2f);
        private final Builder builder;

        ShimmerLayout(Builder builder) {
            super(builder.view.getContext());
            this.builder = builder;
            animator.setDuration(builder.duration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(animation -> invalidate());
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            animator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            animator.cancel();
            super.onDetachedFromWindow();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            float x = getWidth() * (float) animator.getAnimatedValue();
            double band = getWidth() / 3.0;
            double angle = Math.toRadians(builder.angle);
            paint.setShader(new LinearGradient(x, 0, x + (float) (band * Math.cos(angle)), (float) (band * Math.sin(angle)),
                    new int[]{Color.TRANSPARENT, builder.color, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
