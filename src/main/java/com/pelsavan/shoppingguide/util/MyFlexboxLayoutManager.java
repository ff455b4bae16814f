package com.pelsavan.shoppingguide.util;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * The flexbox layout manager of the comment tag lists.
 */
public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    /**
     * Adds nothing to FlexboxLayoutManager; the tag lists use its defaults.
     */
    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }
}
