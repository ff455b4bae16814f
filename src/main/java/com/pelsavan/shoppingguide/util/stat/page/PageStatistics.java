package com.pelsavan.shoppingguide.util.stat.page;

import android.content.Context;

import com.dtk.lib_base.log.LogUtil;

/**
 * Page statistics: a page shown is a log line (there is no analytics service).
 */
public class PageStatistics {

    public static void trackPage(Context context, String pageName) {
        LogUtil.print("page " + pageName);
    }

    /**
     * Start and show log the same line, so either call alone marks the page.
     */
    public static void onPageStart(Context context, String pageName) {
        trackPage(context, pageName);
    }

    public static void onPageShow(Context context, String pageName) {
        trackPage(context, pageName);
    }
}
