package com.pelsavan.shoppingguide.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * The float buttons of a goods list: the position as current/total, and back to top, which
 * scrolls the list up.
 */
public class FloatButtonUtil {

    /** Scrolled past size rows (first is the first shown), shows the position and back to top; else hides them. */
    public static void updateFloatButtons(int first, String total, int size, View numLayout, TextView currentText,
                                          TextView totalText, View toTop, RecyclerView recycler) {
        // first counts from 0, so first = 9 shows "10".
        showCount(String.valueOf(first + 1), total, currentText, totalText, toTop, recycler);
        // For example, with size 10 the buttons show from the eleventh row on (first = 10).
        int shown = first >= size ? View.VISIBLE : View.GONE;
        numLayout.setVisibility(shown);
        toTop.setVisibility(shown);
    }

    /** In state 0 (the list's) back to top, while shown, takes the share button's place; else the share button shows. */
    public static void updateFloatState(int state, View share, View toTop) {
        // Only toTop's current visibility is read, so call this after the buttons are updated.
        share.setVisibility(state == 0 && toTop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Below the first row the position shows, at the first row back to top. */
    public static void switchFloatButton(int first, View numLayout, View toTop) {
        numLayout.setVisibility(first > 0 ? View.VISIBLE : View.GONE);
        toTop.setVisibility(first > 0 ? View.GONE : View.VISIBLE);
    }

    /** The buttons show while the list is scrolled down (dy > 0) or off its top. */
    public static void updateFloatButton(int dy, String current, int total, View floatContainer, TextView currentText,
                                         TextView totalText, View toTop, RecyclerView recycler) {
        showCount(current, String.valueOf(total), currentText, totalText, toTop, recycler);
        // canScrollVertically(-1) is true while the list is not at its top.
        floatContainer.setVisibility(dy > 0 || recycler.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
    }

    private static void showCount(String current, String total, TextView currentText, TextView totalText, View toTop,
                                  RecyclerView recycler) {
        currentText.setText(current);
        totalText.setText(total);
        // The listener is set again on every update, so back to top always scrolls the list given
        // last.
        toTop.setOnClickListener(v -> recycler.scrollToPosition(0));
    }
}
