package com.dtk.lib_base.entity;

/**
 * A category (tab) of a goods list: of the snap-up ranking, of the home page.
 */
public class SnapUpCategoryEntity {

    /**
     * Passed as pageId to getSnapUpList to fetch this category's ranking.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
