package com.google.android.flexbox;

/**
 * Stand-in for Flexbox's FlexWrap (the support-library Flexbox is not served here): whether
 * items that do not fit go on to a new line.
 */
public interface FlexWrap {
    int WRAP = 1;
}
