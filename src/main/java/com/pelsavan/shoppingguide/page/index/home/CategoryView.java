/*
 * Declares what a home category page exposes to its presenter: its host activity, list, layout
 * manager and refresh layout, the category's id and names, the order bar, the float-button views,
 * and loading and error callbacks.
 */
package com.pelsavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelsavan.shoppingguide.widget.GoodsListOrderByView;
import com.pelsavan.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * What a home category page hands its presenter; the float buttons are the home page's.
 */
public interface CategoryView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Sent as the cid parameter of each goods list request.
     */
    String getCategoryId();

    String getCategoryName();

    /**
     * Used as the event route given to the goods grid, which passes it on to the detail screen.
     */
    String getStatPageName();

    View getLineSnapTop();

    View getLineSnapBottom();

    GoodsListOrderByView getOrderView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    LinearLayout getDragFloatViewIndexAd();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    void showLoading(String message);

    void hideLoading();

    void onError(Throwable t);

    void onNetError();

    void initRetryListener();
}
