package com.pelsavan.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * What a goods list of the nine pages hands NineGatherPresenter: a gather list, or a tab page of
 * the nine page. The intent names the goods listed.
 */
public interface NineGatherGoodsView {

    Activity getActivity();

    /**
     * Holds the list's requests; the view clears it when its own view goes.
     */
    CompositeDisposable getDisposableContainer();

    RecyclerView getGoodsRecyclerView();

    /**
     * Its extras name the goods: intent_tag, cid and maxPrice are read when present.
     */
    Intent getIntentData();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * Null when the view moves its float buttons itself; the presenter then adds no scroll
     * listener.
     */
    RelativeLayout getFloatBtnContainer();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnCurrentText();

    TextView getFloatBtnTotalText();

    LinearLayout getFloatBtnToTopLayout();

    void onDataBound();

    void showEmpty(String msg);

    void showLoading();

    void showError(Throwable e);

    void showContent();

    void initRetryListener();
}
