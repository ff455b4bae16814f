package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's JustifyContent (the support-library Flexbox is not served here): where
 * the items of a line sit along it.
 */
public interface JustifyContent {
    int FLEX_START = 0;
}
