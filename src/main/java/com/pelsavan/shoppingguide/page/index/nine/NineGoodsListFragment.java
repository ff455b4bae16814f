package com.pelsavan.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app698258.R;

/**
 * A tab page of the nine page: the goods of a category (cid, 0 all) up to the page's price cap,
 * loaded by NineGatherPresenter when first shown. Pull to refresh, the error state with its retry
 * and the float buttons are the enclosing IndexNineNewFragment's.
 */
public class NineGoodsListFragment extends GoodsPageFragment implements OnRefreshListener {

    /**
     * The cid is stored as text because the presenter reads string extras: 12 becomes "12".
     */
    public static NineGoodsListFragment newInstance(int cid, String maxPrice) {
        Bundle args = new Bundle();
        args.putString("cid", String.valueOf(cid));
        args.putString("maxPrice", maxPrice);
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_goods_list, container, false);
    }

    @Override
    protected void initView() {
        // The layout's root is the recycler itself.
        recycler = (RecyclerView) rootView;
        // isPrepared must be set before lazyLoad, or it returns without loading.
        isPrepared = true;
        lazyLoad();
    }

    /** Loads the first page again (the nine page's pull to refresh and retry). */
    @Override
    public void onRefresh() {
        // 70001 loads page 1 without the loading state. The page must have been shown once, since
        // the result goes to the adapter that refresh makes.
        presenter.loadData(70001);
    }

    /**
     * The parent fragment must implement IndexNineView; otherwise the cast throws.
     */
    private IndexNineView host() {
        return (IndexNineView) getParentFragment();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        // Every tab stops the same refresh indicator, the nine page's.
        return host().getSwipeToLoadLayout();
    }

    @Override
    public RelativeLayout getFloatBtnContainer() {
        // The float buttons are held statically by the nine page, so every tab drives the same
        // ones.
        return IndexNineNewFragment.getFloatBtnContainer();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnCurrentText() {
        return IndexNineNewFragment.getFloatBtnCurrentText();
    }

    @Override
    public TextView getFloatBtnTotalText() {
        return IndexNineNewFragment.getFloatBtnTotalText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNewFragment.getFloatBtnToTopLayout();
    }

    /** A tab without goods shows an empty grid under the tabs. */
    @Override
    public void showEmpty(String msg) {
    }

    /** The tab's goods fill in under the tabs. */
    @Override
    public void showLoading() {
    }

    @Override
    public void showError(Throwable e) {
        // The error state is the host's and covers the whole page, not just this tab.
        host().showError(e);
    }

    @Override
    public void showContent() {
        host().showContent();
    }

    /** The nine page's retry reloads the shown tab. */
    @Override
    public void initRetryListener() {
    }
}
