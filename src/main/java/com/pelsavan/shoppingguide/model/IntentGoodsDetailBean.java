package com.pelsavan.shoppingguide.model;

import java.io.Serializable;

/**
 * What the goods detail screen is opened with: the goods' id, image and name, and the route of
 * the page that opened it.
 */
public class IntentGoodsDetailBean implements Serializable {

    /**
     * The bean travels as a Serializable intent extra, so every field must be serializable. All
     * are strings.
     */
    private String id;
    private String image;
    private String goodsName;
    private String eventRoute;

    /**
     * The comments screen is opened with this id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
