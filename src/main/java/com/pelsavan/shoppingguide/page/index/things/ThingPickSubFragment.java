/*
 * Shows the goods of one child category in a pull-to-refresh list. The root LoadStatusView draws
 * the loading, empty, error and content states. The presenter inherited from GoodsPageFragment
 * does the loading: refresh and retry both call its loadData, each with its own code. Scrolling
 * forwards the first visible position and the scroll step to the hosting ThingPickFragment, which
 * owns the float buttons.
 */
package com.pelsavan.shoppingguide.page.index.things;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.pelsavan.shoppingguide.page.index.nine.GoodsPageFragment;

/**
 * A page of ThingPickFragment: the goods of one child category (the parent's catalogue cid, the
 * child's name in their titles), loaded by NineGatherPresenter a page at a time once the page is
 * shown; pull to refresh, retry. While the list scrolls the parent page moves its float buttons.
 */
public class ThingPickSubFragment extends GoodsPageFragment {

    private LoadStatusView statusView;
    private SwipeToLoadLayout swipe;

    /**
     * Stores the parent's id as cid and only the child's name as intent_tag; the child's own id is
     * not passed.
     */
    public static ThingPickSubFragment newInstance(String parentId, ThingsCategoryBean.CategoriesBean.ChildBean child) {
        Bundle args = new Bundle();
        args.putString("cid", parentId);
        args.putString("intent_tag", child.getName());
        ThingPickSubFragment fragment = new ThingPickSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_things_pick_sub, container, false);
    }

    @Override
    protected void initView() {
        // The layout's root must itself be a LoadStatusView, or this cast throws.
        statusView = (LoadStatusView) rootView;
        swipe = rootView.findViewById(R.id.swipeToLoadLayout);
        swipe.setOnRefreshListener(() -> presenter.loadData(70001));
        recycler = rootView.findViewById(R.id.swipe_target);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Assumes this page is hosted by a ThingPickFragment; any other parent makes the
                // cast fail.
                ThingPickFragment parent = (ThingPickFragment) getParentFragment();
                // The list needs a LinearLayoutManager or a subclass, such as GridLayoutManager,
                // for this cast to hold.
                parent.updateFloatButtons(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                parent.updateFloatButtonsForScroll(dy, recyclerView.getAdapter().getItemCount(), recyclerView);
            }
        });
        initRetryListener();
        // Marked prepared only after the views and listeners are in place, and before lazyLoad
        // runs.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipe;
    }

    /** None: the parent page's float buttons follow this list (see initView). */
    @Override
    public RelativeLayout getFloatBtnContainer() {
        return null;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return null;
    }

    @Override
    public TextView getFloatBtnCurrentText() {
        return null;
    }

    @Override
    public TextView getFloatBtnTotalText() {
        return null;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return null;
    }

    @Override
    public void showEmpty(String msg) {
        // 0 goes as the first argument of setEmptyInfo, and the message is shown as given.
        statusView.setEmptyInfo(0, msg);
        statusView.showEmpty();
    }

    @Override
    public void showLoading() {
        statusView.showLoading();
    }

    @Override
    public void showError(Throwable e) {
        // The throwable is not shown; every failure gets the same error view.
        statusView.showError();
    }

    @Override
    public void showContent() {
        statusView.showContent();
    }

    @Override
    public void initRetryListener() {
        statusView.setRetryClickListener(v -> presenter.loadData(70002));
    }
}
