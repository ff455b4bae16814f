package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The personal centre: the logged-in user (null when logged out), the config banner's image and
 * the items of the three tool grids.
 */
public class PersonalCenterEntity {

    /**
     * Null when logged out, so check it before reading any of the user's figures.
     */
    private User user;
    private String configImage;
    private List<Tool> tkTools;
    private List<Tool> activities;
    private List<Tool> tools;

    public User getUser() {
        return user;
    }

    public String getConfigImage() {
        return configImage;
    }

    public List<Tool> getTkTools() {
        return tkTools;
    }

    public List<Tool> getActivities() {
        return activities;
    }

    public List<Tool> getTools() {
        return tools;
    }

    /**
     * The logged-in user's figures. signIn answers with this same object.
     */
    public static class User {

        private String nickName;
        private String logo;
        private int points;
        /**
         * The estimates stay the server's text, so their formatting is the server's.
         */
        private String estimateThisMonth;
        private String estimateLastMonth;
        private boolean signed;
        /**
         * Refreshed together with signed by the answer of ApiHelper.signIn.
         */
        private int signDays;
        /**
         * Gson leaves these counts at 0 when the server omits them.
         */
        private int orderNum;
        private int collectNum;
        private int footprintNum;

        public String getNickName() {
            return nickName;
        }

        public String getLogo() {
            return logo;
        }

        public int getPoints() {
            return points;
        }

        public String getEstimateThisMonth() {
            return estimateThisMonth;
        }

        public String getEstimateLastMonth() {
            return estimateLastMonth;
        }

        /** Whether the user has checked in today. */
        public boolean isSigned() {
            return signed;
        }

        public int getSignDays() {
            return signDays;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getFootprintNum() {
            return footprintNum;
        }
    }

    /** A tool grid item: its title and its kind, which tells what it opens. */
    public static class Tool {

        private String title;
        private String kind;

        public String getTitle() {
            return title;
        }

        public String getKind() {
            return kind;
        }
    }
}
