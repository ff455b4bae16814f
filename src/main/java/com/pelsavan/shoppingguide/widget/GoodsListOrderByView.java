package com.pelsavan.shoppingguide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The order bar of a goods list: 综合 (the list's own order), 最新 (newest first), 价格 (cheapest
 * first). A tap on another choice marks it and tells the listener; getOrder() is the choice as
 * the goods list endpoint's sort ("", "new", "price").
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }

    private static final String[] TITLES = {"综合", "最新", "价格"};
    private static final String[] ORDERS = {"", "new", "price"};
    private int selected;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < TITLES.length; i++) {
            TextView choice = new TextView(context);
            choice.setText(TITLES[i]);
            choice.setGravity(Gravity.CENTER);
            // The local copy gives each listener its own index.
            int index = i;
            choice.setOnClickListener(v -> {
                // Tapping the marked choice again changes nothing and fires no callback.
                if (index != selected) {
                    select(index);
                    if (listener != null) {
                        listener.onOrderChange(ORDERS[index]);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar into three equal parts.
            addView(choice, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // This marks 综合 without a callback; no listener can be set before the constructor returns.
        select(0);
    }

    private void select(int index) {
        selected = index;
        // Every child is cast to TextView, so the bar must hold only these three choices.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? 0xFFFE3738 : 0xFF666666);
        }
    }

    public String getOrder() {
        return ORDERS[selected];
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }
}
