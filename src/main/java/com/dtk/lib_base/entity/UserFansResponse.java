package com.dtk.lib_base.entity;

import java.util.ArrayList;

/**
 * One page of the signed-in user's fans of a type, with the type's totals.
 */
public class UserFansResponse {

    /**
     * Totals for the whole type, not for this page. The list holds only the page.
     */
    private int allNum;
    /** Fans who bought something. */
    private int effectiveNum;
    /**
     * Named list to match the JSON key. It is read through getFansList.
     */
    private ArrayList<UserFansEntity> list;

    public int getAllNum() {
        return allNum;
    }

    public int getEffectiveNum() {
        return effectiveNum;
    }

    public ArrayList<UserFansEntity> getFansList() {
        return list;
    }
}
