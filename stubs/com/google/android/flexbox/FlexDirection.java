package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's FlexDirection (the support-library Flexbox is not served here): the
 * main axis of a FlexboxLayoutManager.
 */
public interface FlexDirection {
    int ROW = 0;
}
