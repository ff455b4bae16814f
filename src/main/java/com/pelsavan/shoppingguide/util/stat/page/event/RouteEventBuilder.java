package com.pelsavan.shoppingguide.util.stat.page.event;

/**
 * An event's statistics: where it came from and its route; its type, name, position on the
 * page, mode and extra.
 */
public class RouteEventBuilder {

    private String source;
    private String route;
    /**
     * All fields start null and change only through their setters; no getter derives anything from
     * them.
     */
    private String eventType;
    private String eventName;
    private String eventPosition;
    private String eventMode;

    public void setSource(String source) {
        this.source = source;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventPosition() {
        return eventPosition;
    }

    public void setEventPosition(String eventPosition) {
        this.eventPosition = eventPosition;
    }

    public String getEventMode() {
        return eventMode;
    }

    public void setEventMode(String eventMode) {
        this.eventMode = eventMode;
    }

    /** No event of the app carries an extra. */
    public String getEventExtra() {
        return null;
    }
}
