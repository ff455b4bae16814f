package com.pelsavan.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * Moves views in step with a scroll view's content.
 */
public class ScrollViewUtil {

    /** Moves the view by the content's move from oldY to y, so that it scrolls with the content. */
    public static void handleScroll(Context context, int y, int oldY, View view) {
        // E.g. oldY 100 and y 120: the translation drops by 20, so the view moves up with the
        // content.
        view.setTranslationY(view.getTranslationY() - (y - oldY));
    }
}
