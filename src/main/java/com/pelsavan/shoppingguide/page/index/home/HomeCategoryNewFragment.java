/*
 * Shows one home-page category's goods in a two-column grid, with pull-to-refresh, a skeleton
 * placeholder while loading, and error states with a retry button. newInstance packs the category
 * name, id, position and stat source into arguments, which initView reads into fields. A
 * CategoryPresenterImpl created in initPresenter drives the loading and calls back into the
 * CategoryView methods here for views, ids and loading state. lazyLoad builds the adapter and
 * requests data only while the recycler has no adapter; later visits just pass the current scroll
 * position. A LoginPoster subscription, held from onCreateView to onDestroyView, forwards login
 * changes to the presenter.
 */
package com.pelsavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.base.BaseFragment;
import com.pelsavan.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.pelsavan.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.pelsavan.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pelsavan.shoppingguide.util.stat.page.PageStatistics;
import com.pelsavan.shoppingguide.util.stat.page.event.PageStatHelper;
import com.pelsavan.shoppingguide.widget.GoodsListOrderByView;
import com.pelsavan.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCategoryNewFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, CategoryView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Used by lazyLoad, onRefresh, the retry button and the login event; onEvent checks it for
     * null before use.
     */
    private CategoryPresenter presenter;
    private GridLayoutManager layoutManager;
    private SkeletonScreen skeletonScreen;

    /**
     * These defaults stay when an argument is missing or empty, because initView only overwrites
     * them with non-empty values.
     */
    private String pageId = "";
    private String pageName = "";
    /**
     * Stat labels use pageIndex + 1, so index 0 produces the label suffix 1.
     */
    private int pageIndex = 1;
    private String pageFromStat = "";
    private String statPageName = "";

    /**
     * @param pageId        分类id
     * @param pageName      分类名称
     * @param pageIndex     分类当前位置
     * @param pageFromStat  首页当前页面来源
     */
    public static HomeCategoryNewFragment newInstance(String pageName, int pageId, int pageIndex, String pageFromStat) {
        // pageId is an int turned into text, so 15 is stored as "15"; a null pageName becomes the
        // text "null" through the string concatenation.
        Bundle args = new Bundle();
        args.putString("page_name", "" + pageName);
        args.putString("page_id", "" + pageId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageFromStat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class returned; they stay null until this
        // runs and are cleared again in onDestroyView.
        ButterKnife.bind(this,view);
        // Registration here is paired with the unregister in onDestroyView, so each view lifetime
        // holds one subscription.
        EventBus.getDefault().register(this);
        return view;
    }

    //------------------------------------------------------------------------------生命周期：begin
    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the base
        // class decides when to attach the view.
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
    }

    @Override
    protected void initView() {
        String pageIdArgument = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(pageIdArgument)) {
            this.pageId = pageIdArgument;
        }

        String pageNameArgument = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(pageNameArgument)) {
            this.pageName = pageNameArgument;
        }

        this.pageIndex = getArguments().getInt("page_index", 1);
        this.pageFromStat = getArguments().getString("page_from_stat", "");
        // Combines the page source with the position label; for example, pageIndex 2 gives a label
        // ending in 3.
        this.statPageName = PageStatHelper.buildPageName(false,pageFromStat,"首页顶部分类"+(pageIndex+1));

        initRetryListener();
        recyclerGoodsList.setHasFixedSize(true);

        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getContext().getApplicationContext(), 10024, 0);
        recyclerGoodsList.addItemDecoration(spaceItemDecoration);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // isPrepared is set only after the recycler, layout manager and refresh listener are
        // configured, so lazyLoad never reaches the presenter before the views exist. Calling
        // lazyLoad here covers a fragment that was already visible before initialization finished.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold, so a call made before initView or while the fragment is hidden
        // does nothing.
        if (isVisible && isPrepared) {
            presenter.setCurrentPosition(1);
            // A null adapter marks the first load, which builds the adapter and the order-by bar
            // and requests data with the same code the retry button uses. Otherwise the existing
            // list is kept and only the first visible grid position is passed to the presenter.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initListAdapter();
                presenter.initOrderBy();
                presenter.loadData(70002);
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onVisible() {
        // After the base class handles visibility, every show records a click event labelled with
        // position pageIndex + 1 and a page view under the category name.
        super.onVisible();
        if (this.pageId == null) {
            this.pageName = getArguments().getString("page_name");
            this.pageId = getArguments().getString("page_id");
            this.pageIndex = getArguments().getInt("page_index", 1);
            this.pageFromStat = getArguments().getString("page_from_stat", "");
            this.statPageName = PageStatHelper.buildPageName(false,pageFromStat,"首页顶部分类"+(pageIndex+1));
        }
        /* 首页点击统计  */
        PageStatHelper.trackEvent(mActivity.getApplicationContext(),"click","首页顶部分类"+(pageIndex+1),pageFromStat,"normal",null);

        /* 页面顶部分类列表页  */
        PageStatistics.trackPage(mActivity.getApplicationContext(), this.pageName);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageEntered) {

        }
    }
    @Override
    public void handleIntent(Intent intent) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster poster) {
        // Runs on the main thread, so the presenter may touch views directly.
        if (presenter != null) {
            presenter.onLoginStateChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The check keeps unregistering to fragments that still hold a subscription.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    //------------------------------------------------------------------------------生命周期：end
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return pageId;
    }

    @Override
    public String getCategoryName() {
        return pageName;
    }

    @Override
    public String getStatPageName() {
        return statPageName;
    }

    @Override
    public View getLineSnapTop() {
        // These getters delegate to IndexHomeNewFragment's static accessors, so every category
        // fragment receives the same shared snap lines and floating-button views.
        return IndexHomeNewFragment.getLineSnapTop();
    }

    @Override
    public View getLineSnapBottom() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getDragFloatViewIndexAd() {
        return IndexHomeNewFragment.getDragFloatViewIndexAd();
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexHomeNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexHomeNewFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexHomeNewFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexHomeNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes a different request code from the one used by the first load and
        // by retry.
        presenter.loadData(70001);
    }

    @Override
    public void showLoading(String message) {
        // Clearing any current skeleton first keeps repeated calls from stacking overlays before a
        // new skeleton is bound over the load status view.
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_home_category)      // 骨架图布局
                .shimmer(true)                                         // 配置是否闪动
                .duration(1000)                                   // 闪动持续时间
                .color(R.color.skeleton_shimmer_color)                    // 闪动渐变颜色
                .angle(30)                                      // 闪光带的角度(倾斜)
                .show();
    }

    @Override
    public void hideLoading() {
        // Null checks cover callbacks that arrive after ButterKnife.unbind has cleared the bound
        // view.
        if(loadStatusView!=null){
            loadStatusView.showContent();        // 加载完成
        }
        if(skeletonScreen!=null){
            skeletonScreen.hide();      // 移除骨架屏
        }
    }

    @Override
    public void onError(Throwable t) {
        hideLoading();
        // The skeleton is hidden first so it cannot cover the error state.
        if(loadStatusView!=null){
            loadStatusView.showError();
        }
    }

    @Override
    public void onNetError() {
        hideLoading();
        if(loadStatusView!=null){
            loadStatusView.showNetError();
        }
    }

    @Override
    public void initRetryListener() {
        // Retry reloads with the first-load code, and only while mActivity is set.
        loadStatusView.setRetryClickListener(v -> {
            if (mActivity != null) {
                presenter.loadData(70002);
            }
        });
    }
}
