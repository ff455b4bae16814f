package com.dtk.lib_base.utils;

import android.app.Activity;
import android.view.View;

import com.pelsavan.shoppingguide.util.display.DimensionUtil;

/**
 * The status bar's part in a screen's layout.
 */
public class StatusBarHelper {

    /** With padTop, the title bar's top is padded by the status bar's height, as the tab pages' top bars are. */
    public static void setTitleBarPadding(Activity activity, View titleBar, boolean padTop) {
        if (padTop) {
            titleBar.setPadding(titleBar.getPaddingLeft(), DimensionUtil.getStatusBarHeight(), titleBar.getPaddingRight(),
                    titleBar.getPaddingBottom());
        }
    }
}
