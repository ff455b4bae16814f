package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dataoke.shoppingguide.app698258.R;

/**
 * Stand-in for SwipeToLoadLayout (the library is not served here): wraps its child with id
 * swipe_target; pulling that child down while it is at its top, far enough, shows a spinner and
 * calls the OnRefreshListener until setRefreshing(false).
 */
public class SwipeToLoadLayout extends FrameLayout {

    private final int touchSlop;
    private final float refreshDistance;
    private ProgressBar spinner;
    private View target;
    private OnRefreshListener listener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Unlike the library, which pulls a child with id swipe_refresh_header down along with the
        // target, this stub adds its own ProgressBar. A child with that id does nothing here.
        target = findViewById(R.id.swipe_target);
        spinner = new ProgressBar(getContext());
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return refreshEnabled && !refreshing && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - downY > touchSlop && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pulled = Math.max(0, event.getY() - downY) / 2;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            target.setTranslationY(pulled);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            target.setTranslationY(0);
            if (action == MotionEvent.ACTION_UP && pulled >= refreshDistance) {
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        }
        return true;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /** The app sets no load-more listener, so there is no pull-up loading to turn on or off. */
    public void setLoadMoreEnabled(boolean enabled) {
    }
}
