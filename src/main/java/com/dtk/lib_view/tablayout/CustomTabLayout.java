package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of text tabs over a ViewPager (setViewPager): one tab per page, titled by the
 * adapter's page titles (notifyDataSetChanged after the pages change). The current page's tab is
 * bold at the selected size and scrolled to scrollOffset from the row's left edge; the others are
 * dimmed; a tap selects that tab's page. The text colour is the layout's android:textColor.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout row;
    private final int textColor;
    private float selectedSize = 16;
    private float normalSize = 14;
    private int scrollOffset;
    private ViewPager pager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads only android:textColor, falling back to dark grey.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        textColor = array.getColor(0, Color.DKGRAY);
        array.recycle();
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedSize, float normalSize) {
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Each call adds another listener to the pager.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    /** Makes the tabs anew from the pager's pages. */
    public void notifyDataSetChanged() {
        row.removeAllViews();
        // Reads pager, so setViewPager must have run first.
        PagerAdapter adapter = pager.getAdapter();
        // 12dp in pixels. For example, 36 px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // A pager without an adapter gets no tabs.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextColor(textColor);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // A per-iteration copy for the lambda, since i keeps changing.
            int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            row.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // New tabs start unstyled, so the selection is applied again.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // A position outside the tabs leaves every tab unselected.
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView tab = (TextView) row.getChildAt(i);
            boolean selected = i == position;
            // setTextSize(float) takes sp, so both sizes are in sp.
            tab.setTextSize(selected ? selectedSize : normalSize);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(selected ? 1f : 0.7f);
            if (selected) {
                // Posted so the tab has been laid out and getLeft is known.
                post(() -> smoothScrollTo(tab.getLeft() + scrollOffset, 0));
            }
        }
    }
}
