package com.dtk.lib_base.entity.goods;

/**
 * A goods of a goods list, as the server's goods catalogue gives it (image is an absolute URL).
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private String image;
    /**
     * The server's text. Parse it before doing arithmetic on it.
     */
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
