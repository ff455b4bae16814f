package com.dtk.lib_base.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.pelsavan.shoppingguide.util.display.DimensionUtil;

/**
 * The status bar's part in a screen's layout.
 */
public class StatusBarHelper {

    /**
     * With padTop, the screen is drawn under a translucent status bar and the title bar's top is
     * padded by the status bar's height, so that the bar's background reaches behind the status bar
     * and its content starts below it (as the launcher's tab pages' top bars do).
     */
    public static void setTitleBarPadding(Activity activity, View titleBar, boolean padTop) {
        // Without padTop nothing changes: neither the window flags nor the padding.
        if (padTop) {
            // A translucent status bar lets the layout draw under it.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Only the top padding is replaced, not added to. Left, right and bottom padding are
            // kept.
            titleBar.setPadding(titleBar.getPaddingLeft(), DimensionUtil.getStatusBarHeight(), titleBar.getPaddingRight(),
                    titleBar.getPaddingBottom());
        }
    }
}
