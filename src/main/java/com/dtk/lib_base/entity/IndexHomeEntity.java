package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The home page's data: its categories (the first is 精选), the recommended search word, the float
 * ad's image (an absolute URL) and, for a logged-in user, the unread-message flag and whether the
 * user checked in today.
 */
public class IndexHomeEntity {

    private List<SnapUpCategoryEntity> categories;
    private String searchWord;
    private String floatAd;
    /**
     * These two flags mean something only for a logged-in user. Gson leaves a primitive boolean
     * false when the server omits it.
     */
    private boolean unreadMsg;
    private boolean signed;

    public List<SnapUpCategoryEntity> getCategories() {
        return categories;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public String getFloatAd() {
        return floatAd;
    }

    public boolean isUnreadMsg() {
        return unreadMsg;
    }

    public boolean isSigned() {
        return signed;
    }
}
