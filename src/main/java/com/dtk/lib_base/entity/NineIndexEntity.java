package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The nine page's data: the price cap of its goods, its tabs (id = catalogue cid, 0 all) and its
 * navigation entries, each opening the goods gathered under its tag.
 */
public class NineIndexEntity {

    /**
     * Kept as the server's text. Parse it as a number before comparing prices.
     */
    private String maxPrice;
    /**
     * Tab ids are goods-catalogue cids. Id 0 stands for all goods, as cid 0 does for getGoodsList.
     */
    private List<SnapUpCategoryEntity> tabs;
    private List<Navigation> navigations;

    public String getMaxPrice() {
        return maxPrice;
    }

    public List<SnapUpCategoryEntity> getTabs() {
        return tabs;
    }

    public List<Navigation> getNavigations() {
        return navigations;
    }

    /** A navigation entry: title, icon (an absolute URL) and the tag of its goods. */
    public static class Navigation {

        private String title;
        private String icon;
        private String tag;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getTag() {
            return tag;
        }
    }
}
