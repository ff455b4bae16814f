package com.pelsavan.shoppingguide.util.stat.page.event;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_base.log.LogUtil;

/**
 * Page statistics: the routes that tell which pages led to a page or an event, and the events,
 * recorded as log lines (there is no analytics service).
 */
public class PageStatHelper {

    /** The route to name from source; a new route (or an empty source) is name alone. */
    public static String buildRoute(boolean newRoute, String source, String name) {
        // Source "home" and name "goods" give "home/goods". A new route, or a null or empty
        // source, gives "goods".
        return newRoute || TextUtils.isEmpty(source) ? name : source + "/" + name;
    }

    /** A page's name: its route from the page it came from. */
    public static String buildPageName(boolean newRoute, String from, String name) {
        return buildRoute(newRoute, from, name);
    }

    /** An event's route: from its position on the page to its name. */
    public static String buildEventRoute(boolean newRoute, String position, String name) {
        return buildRoute(newRoute, position, name);
    }

    public static void recordEvent(Context context, String type, String name, String position, String mode, String extra) {
        // The position always prefixes the name here. A null extra adds nothing, not even a
        // trailing space.
        LogUtil.print("event " + type + " " + buildRoute(false, position, name) + " " + mode + (extra == null ? "" : " " + extra));
    }

    public static void trackEvent(Context context, String type, String name, String from, String mode, String extra) {
        recordEvent(context, type, name, from, mode, extra);
    }
}
