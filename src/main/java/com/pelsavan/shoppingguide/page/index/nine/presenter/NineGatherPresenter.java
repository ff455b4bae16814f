/*
 * refresh() installs a new two-column GoodsGridAdapter whose load-more requests the next page.
 * When the view supplies a float button container, it also adds a scroll listener that updates the
 * float buttons. loadData(code) then requests page 1; each request builds its params from the
 * view's intent extras, runs on an io thread and is added to the view's disposables. Results go to
 * the current adapter with their page number and switch the view to the empty or content state.
 * refresh() has to run before any load, since results are written into the adapter it creates.
 */
package com.pelsavan.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.pelsavan.shoppingguide.adapter.GoodsGridAdapter;
import com.pelsavan.shoppingguide.config.ApiCode;
import com.pelsavan.shoppingguide.page.index.nine.NineGatherGoodsView;
import com.pelsavan.shoppingguide.util.FloatButtonUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A goods list in a two-column grid, a page at a time (more at the list's end): a gather list's
 * goods (intent_tag: a word of their titles), a nine tab's (cid, maxPrice) or a things child
 * category's (cid, intent_tag). While the list scrolls the float buttons, if the view has them, show
 * its position.
 */
public class NineGatherPresenter implements NineGatherPresenterContract {

    /** The float buttons show once the list is scrolled past this many goods. */
    private static final int FLOAT_AFTER = 4;
    /**
     * Supplies the recycler, the intent extras, the disposables and the float button widgets; the
     * float widgets are fetched at each scroll rather than kept.
     */
    private final NineGatherGoodsView view;
    /**
     * Replaced by each refresh(); every response goes to whichever adapter is current when it
     * arrives.
     */
    private GoodsGridAdapter adapter;

    public NineGatherPresenter(NineGatherGoodsView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        RecyclerView recycler = view.getGoodsRecyclerView();
        GridLayoutManager layoutManager = new GridLayoutManager(view.getActivity(), 2);
        recycler.setLayoutManager(layoutManager);
        adapter = new GoodsGridAdapter("九块九");
        // Load-more asks for the page after the adapter's current one, so page 3 is requested
        // after page 2 is shown.
        adapter.setOnLoadMoreListener(() -> load(adapter.getPage() + 1), recycler);
        recycler.setAdapter(adapter);
        if (view.getFloatBtnContainer() == null) {
            return; // the view moves its float buttons itself
        }
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The container is made visible on every scroll event; which buttons inside it
                // show is left to FloatButtonUtil, given the first visible position, the loaded
                // count and FLOAT_AFTER.
                view.getFloatBtnContainer().setVisibility(View.VISIBLE);
                // The total passed is the number of goods loaded so far, as a string, not a count
                // reported by the server.
                FloatButtonUtil.updateFloatButtons(layoutManager.findFirstVisibleItemPosition(), String.valueOf(adapter.getData().size()),
                        FLOAT_AFTER, view.getFloatBtnNumLayout(), view.getFloatBtnCurrentText(), view.getFloatBtnTotalText(),
                        view.getFloatBtnToTopLayout(), recycler);
            }
        });
    }

    @Override
    public void loadData(int code) {
        // 70002 shows the loading state first; 70001, from pull to refresh, keeps the list on
        // screen.
        if (code == 70002) {
            view.showLoading();
        }
        // Every loadData starts from page 1; later pages come only from load-more.
        load(1);
    }

    private void load(int page) {
        Intent intent = view.getIntentData();
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The tag is sent as keyword, while cid and maxPrice below keep their own names; extras
        // the intent lacks are left out of the request.
        if (intent.hasExtra("intent_tag")) {
            params.put("keyword", intent.getStringExtra("intent_tag"));
        }
        for (String key : new String[]{"cid", "maxPrice"}) {
            if (intent.hasExtra(key)) {
                params.put(key, intent.getStringExtra(key));
            }
        }
        // Added to the view's container so the view can drop pending requests when its own view
        // goes away.
        view.getDisposableContainer().add(ApiHelper.INSTANCE.getGoodsList(ParamsUtil.buildParams(params, view.getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The pull-to-refresh spinner stops on every response, whatever its status.
                    view.getSwipeLayout().setRefreshing(false);
                    if (result.getStatus() != ApiCode.SUCCESS) {
                        view.showError(new IllegalStateException(result.getMsg()));
                        return;
                    }
                    adapter.showPage(page, result.getData());
                    // The test covers all goods the adapter holds after this page, so the empty
                    // state shows only for a list with no goods at all.
                    if (adapter.getData().isEmpty()) {
                        view.showEmpty("暂无商品");
                    } else {
                        view.showContent();
                    }
                    // Called after every successful response, whether the list is empty or not.
                    view.onDataBound();
                }, e -> {
                    // A thrown error also stops the spinner before the error state shows.
                    view.getSwipeLayout().setRefreshing(false);
                    view.showError(e);
                }));
    }
}
