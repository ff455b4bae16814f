/*
 * Loads a home category's goods grid from the goods list endpoint, filtered by the category id and
 * sorted by the order bar, a page at a time into a GoodsGridAdapter. Each new request disposes the
 * one in flight, so only the latest reply lands; load-more asks for the next page, while an order
 * or login change reloads from page 1. Scrolling passes the first visible row to the float
 * buttons.
 */
package com.pelsavan.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.pelsavan.shoppingguide.adapter.GoodsGridAdapter;
import com.pelsavan.shoppingguide.config.ApiCode;
import com.pelsavan.shoppingguide.page.index.home.CategoryView;
import com.pelsavan.shoppingguide.util.FloatButtonUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A home category's goods grid: the category's goods from the server, a page at a time (more at
 * the list's end), in the order bar's order; while the list scrolls the home page's float buttons
 * show its position.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    /** The float buttons show once the list is scrolled past this many goods. */
    private static final int FLOAT_AFTER = 4;
    private final CategoryView view;
    private GoodsGridAdapter adapter;
    /**
     * The latest goods request, kept so the next load can cancel it.
     */
    private Disposable request;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        if (adapter != null) {
            // The total passed is the count of goods loaded so far, not a server total: after two
            // full pages of ten it reads 20.
            FloatButtonUtil.updateFloatButtons(position, String.valueOf(adapter.getData().size()), FLOAT_AFTER,
                    view.getLinearFloatBtnNum(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                    view.getLinearFloatBtnToTop(), view.getRecyclerView());
        }
    }

    @Override
    public void initListAdapter() {
        adapter = new GoodsGridAdapter(view.getStatPageName());
        // Load-more asks for the page after the last one shown: with page 2 shown, it requests
        // page 3.
        adapter.setOnLoadMoreListener(() -> load(adapter.getPage() + 1), view.getRecyclerView());
        view.getRecyclerView().setAdapter(adapter);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                view.getRelativeFloatBtn().setVisibility(View.VISIBLE);
                setCurrentPosition(view.getGridLayoutManager().findFirstVisibleItemPosition());
            }
        });
    }

    @Override
    public void initOrderBy() {
        view.getOrderView().setOnOrderChangeListener(order -> loadData(70002));
    }

    @Override
    public void loadData(int code) {
        // Only code 70002 shows the loading indicator; 70001 or any other code reloads without it.
        if (code == 70002) {
            view.showLoading("");
        }
        load(1);
    }

    @Override
    public void onLoginStateChanged() {
        // A null adapter means the list is not set up yet, so there is nothing to reload.
        if (adapter != null) {
            loadData(70002);
        }
    }

    private void load(int page) {
        if (request != null) {
            request.dispose();
        }
        Map<String, String> params = new HashMap<>();
        params.put("cid", view.getCategoryId());
        params.put("sort", view.getOrderView().getOrder());
        params.put("page", String.valueOf(page));
        request = ApiHelper.INSTANCE.getGoodsList(ParamsUtil.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The views are unbound once the page's view is destroyed.
                    if (view.getRecyclerView() == null) {
                        return;
                    }
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    if (result.getStatus() == ApiCode.SUCCESS) {
                        view.hideLoading();
                        adapter.showPage(page, result.getData());
                    } else {
                        // A failed status is reported as an error carrying the server's message,
                        // and the grid stays as it was.
                        view.onError(new IllegalStateException(result.getMsg()));
                    }
                }, e -> {
                    // A transport failure is shown as a network error only while the page's views
                    // still exist.
                    if (view.getRecyclerView() != null) {
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.onNetError();
                    }
                });
    }
}
