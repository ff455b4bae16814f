package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * What an intent (a push, a link) asks a page to do: its type (6: open the home category whose id
 * is url; 13: hand the intent to the first home category) and the route it came by.
 */
public class IntentDataBean implements Serializable {

    /**
     * Serializable, so the bean can travel in an intent's extras. Keep every field serializable.
     */
    private int type;
    /**
     * For type 6 this holds a category id as text, not a web address.
     */
    private String url;
    private String eventRoute;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
