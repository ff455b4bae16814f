package com.pelsavan.shoppingguide.util;

/**
 * Names of the user levels.
 */
public class LevelHelper {

    private static final LevelHelper INSTANCE = new LevelHelper();
    private static final String[] NAMES = {"普通用户", "会员", "超级会员", "运营商", "合伙人"};

    public static LevelHelper getInstance() {
        return INSTANCE;
    }

    /** The name of a level given as a number; an unknown level is shown as it is. */
    public String getLevelName(String level) {
        // Any failure falls back to the given text: a non-number, null, or a number outside 0 to
        // 4.
        try {
            return NAMES[Integer.parseInt(level)];
        } catch (RuntimeException e) {
            return level;
        }
    }
}
