package com.pelsavan.shoppingguide.util.stat.page.event;

import android.text.TextUtils;

/**
 * Page statistics: the routes that tell which pages led to a page or an event.
 */
public class PageStatHelper {

    /** The route to name from source; a new route (or an empty source) is name alone. */
    public static String buildRoute(boolean newRoute, String source, String name) {
        return newRoute || TextUtils.isEmpty(source) ? name : source + "/" + name;
    }
}
