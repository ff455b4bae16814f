package com.pelsavan.shoppingguide.util.stat.page.event;

/**
 * An event's statistics: where it came from and its route.
 */
public class RouteEventBuilder {

    private String source;
    private String route;

    public void setSource(String source) {
        this.source = source;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
