package com.pelsavan.shoppingguide.common.config;

/**
 * The app's state shared between pages: the id of the home category on screen ("-1": none).
 */
public class AppConfig {

    private static String currentId = "-1";

    /**
     * Replaces the id of the home category on screen; "-1" means none.
     */
    public static void setCurrentId(String id) {
        currentId = id;
    }
}
