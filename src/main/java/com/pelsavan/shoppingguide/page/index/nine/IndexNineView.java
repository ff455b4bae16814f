/*
 * Hands IndexNinePresenter the nine page's host activity, its child fragment manager and the
 * widgets the presenter fills. It also offers the loading, empty, error and content states. The
 * presenter shows loading before a request and one of the other three when it resolves, and calls
 * onDataBound once the grid and tabs are set.
 */
package com.pelsavan.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * What the nine page hands IndexNinePresenter.
 */
public interface IndexNineView {

    Activity getActivity();

    FragmentManager getChildFragmentManager();

    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeToLoadLayout();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    void initRetryListener();

    void onDataBound();

    void showEmpty(String msg);

    void showLoading();

    void showError(Throwable e);

    void showContent();
}
