/*
 * Screen sizes in pixels, each read afresh from GuideApplication's Resources, so the application
 * instance must exist before any call.
 */
package com.pelsavan.shoppingguide.util.display;

import android.content.res.Resources;

import com.pelsavan.shoppingguide.GuideApplication;

/**
 * Sizes of the screen, in pixels, from the app context.
 */
public class DimensionUtil {

    private static Resources resources() {
        return GuideApplication.getInstance().getResources();
    }

    public static int getScreenHeight() {
        return resources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        int id = resources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the system defines no such dimen, and the height is then reported as 0.
        return id > 0 ? resources().getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(double dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus
        // 0.5 gives 5.
        return (int) (dp * resources().getDisplayMetrics().density + 0.5);
    }
}
