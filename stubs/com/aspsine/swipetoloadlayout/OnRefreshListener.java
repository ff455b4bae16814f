package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's refresh listener (the library is not served here).
 */
public interface OnRefreshListener {

    void onRefresh();
}
