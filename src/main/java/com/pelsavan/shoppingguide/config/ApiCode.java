package com.pelsavan.shoppingguide.config;

/**
 * Status codes of the server's answers.
 */
public class ApiCode {

    /**
     * Only a status equal to this lets the result's data be read.
     */
    public static final int SUCCESS = 0;
}
