package com.dtk.lib_base.entity;

/**
 * A category (tab) of the snap-up ranking.
 */
public class SnapUpCategoryEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
