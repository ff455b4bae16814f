package com.dtk.lib_base.entity;

/**
 * One fan: a user whom the signed-in user, or one of that user's fans, invited.
 */
public class UserFansEntity {

    private String id;
    private String nickName;
    /**
     * The full number. StringUtil.formatPhone masks its middle for display.
     */
    private String phone;
    private String regTime;
    private String img;
    private int level;
    /** How many people this fan invited. */
    private int fansNum;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getImg() {
        return img;
    }

    public int getLevel() {
        return level;
    }

    public int getFansNum() {
        return fansNum;
    }
}
