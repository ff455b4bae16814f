/*
 * Shows one snap-up ranking category as a list. On its first visible display it asks the presenter
 * to load the list for its page id, and it turns the returned goods into adapter rows. The first
 * three goods form one top row and each further good gets its own list row. Tapping a row, or one
 * of the three top slots, opens goods detail with this page's route key. The host activity is held
 * from onAttach to onDetach; it supplies the application context for loads and the floating
 * counter buttons that are updated while scrolling. While loading, a skeleton covers the status
 * view, and errors or empty data switch that view to its error or empty state.
 */
package com.pelsavan.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.model.IntentGoodsDetailBean;
import com.pelsavan.shoppingguide.model.SnapUpListMultiItemPhp;
import com.pelsavan.shoppingguide.page.rank.contract.SnapUpListContract.SnapUpListView;
import com.pelsavan.shoppingguide.page.rank.adapter.SnapUpListMultiAdapter;
import com.pelsavan.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.pelsavan.shoppingguide.util.FloatButtonUtil;
import com.pelsavan.shoppingguide.util.intent.GoodsDetailNavigator;
import com.pelsavan.shoppingguide.util.stat.page.event.PageStatHelper;
import com.pelsavan.shoppingguide.util.stat.page.event.RouteEventBuilder;
import com.pelsavan.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_base.mvp.PagePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the SnapUpListView callbacks that the presenter calls. The base class supplies the
 * isViewVisible and isPrepared flags that lazyLoad checks.
 */
public class SnapUpListFragment extends BaseMvpLazyFragment implements SnapUpListView {
    @Override
    protected PagePresenter initPresenter() {
        // Delegates to createPresenter, so a subclass can change the presenter by overriding that
        // method alone.
        return createPresenter();
    }

    /**
     * 本地变量
     */
    private SnapUpActivity activity;
    /**
     * pageIndex counts from zero when the category label is built, because initView adds one to
     * it.
     */
    private int pageId, pageIndex;
    /**
     * fromStat and pageKey are statistics route strings built in initView, and pageKey is the
     * route handed to goods detail.
     */
    private String pageName, fromStat, categoryName, pageKey;
    private SnapUpListMultiAdapter adapter;
    /**
     * Id of the good the list should scroll to after loading. TextUtils.isEmpty treats both null
     * and empty as no target.
     */
    private String targetGoodsId = "";

    /**
     * Packs the arguments under the keys that initView reads back, and goodsId becomes the scroll
     * target.
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int pageIndex, String fromStat,
                                                 String goodsId) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", pageIndex);
        // The value stored here is still a String, so getString in initView returns it.
        args.putSerializable("page_from_stat", fromStat);
        args.putString("PAGE_STR_PARAM1", goodsId);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads cast the host to SnapUpActivity, so attaching to any other
        // activity throws ClassCastException.
        activity = (SnapUpActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (SnapUpActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the retry, reload and lazyLoad paths, which check activity for null,
        // stop loading once the fragment is detached.
        activity = null;
    }

    /**
     * 其他
     */
    private SkeletonScreen skeletonScreen;

    protected SnapUpListPresenter createPresenter() {
        return new SnapUpListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_up_list;
    }

    /**
     * 数据列表相关
     */
    private List<SnapUpListMultiItemPhp> dataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    /**
     * Number of adapter rows from the last showData, not the number of goods. The floating counter
     * only updates while this exceeds the threshold passed to reportScrollStat.
     */
    private int dataSize = 0;

    /**
     * scrolled becomes 1 after the first automatic scroll, so later loads do not jump again.
     * targetPosition is the adapter row that holds the target good.
     */
    private int scrolled = 0, targetPosition = 0;

    @Override
    protected void initView(View view) {
        // Defaults apply when an argument is missing: page id -1 and page index 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        // Appends a fixed label to the caller's route. pageKey then appends the per-category label
        // to this result.
        fromStat = PageStatHelper.buildRoute(false, getArguments().getString("page_from_stat", ""),
                "\u75af\u62a2\u699c\u680f\u76ee\u9875");
        // For example, pageIndex 0 gives the label with suffix 1.
        categoryName = "\u75af\u62a2\u699c\u5206\u7c7b" + (pageIndex + 1);
        pageKey = PageStatHelper.buildRoute(false, fromStat, categoryName);
        targetGoodsId = getArguments().getString("PAGE_STR_PARAM1");

        // 下拉刷新禁用
        swipeToLoadLayout.setRefreshEnabled(false);

        // load
        loadStatusView.setRetryClickListener(v -> {
            // Retry reloads the same page id, passed to the presenter as a string.
            if (activity != null)
                ((SnapUpListPresenter) getPresenter()).loadSnapUpList(activity.getApplicationContext(), pageId + "");
        });

        // 数据列表
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // The adapter is created over the initial empty list, and showData later supplies the rows
        // with setNewData.
        adapter = new SnapUpListMultiAdapter(dataList, pageId);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rank numbers passed on: the three top slots are 1 to 3, and a list row at
                // adapter position p gets p plus 3. With the top row at position 0, the first list
                // row at position 1 becomes rank 4.
                switch (view.getId()) {
                    case R.id.linear_snap_up_item_base:
                        jumpToGoodsDetail(position + 3, SnapUpListFragment.this.adapter
                                .getData().get(position).getRankListSnap());
                        break;
                    case R.id.relative_rank_1_base:
                        // Each top slot reads its good by fixed index from the top row's entity.
                        jumpToGoodsDetail(1, SnapUpListFragment.this.adapter.getData()
                                .get(position).getRankTopSnap().getData().get(0));
                        break;
                    case R.id.relative_rank_2_base:
                        jumpToGoodsDetail(2, SnapUpListFragment.this.adapter.getData()
                                .get(position).getRankTopSnap().getData().get(1));
                        break;
                    case R.id.relative_rank_3_base:
                        jumpToGoodsDetail(3, SnapUpListFragment.this.adapter.getData()
                                .get(position).getRankTopSnap().getData().get(2));
                        break;
                    default:

                        break;
                }
            }
        });
        // The adapter's reload action repeats the same presenter request as the status view's
        // retry.
        adapter.setOnReloadListener(() -> {
            // 重新加载
            if (activity != null) {
                ((SnapUpListPresenter) getPresenter()).loadSnapUpList(activity.getApplicationContext(), pageId + "");
            }
        });
        // Load-more does nothing here; showData marks load-more as ended after each fill.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, recyclerGoodsList);
        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible adapter position feeds the floating counter, with 10 rows as
                // the threshold.
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                reportScrollStat(first, 10);
            }
        });

        // 第一次展示
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 记录数据浏览状态
     */
    private void reportScrollStat(int first, int size) {
        try {
            // Updates the floating buttons only when the row count exceeds size. Any exception,
            // such as a null activity after detach, is swallowed, so scrolling carries on
            // unaffected.
            if (dataSize > size) {
                FloatButtonUtil.updateFloatButtons(first, dataSize + "", size, activity.getFloatNumLayout(),
                        activity.getFloatCurrentNum(), activity.getFloatTotalNum(), activity.getFloatToTop(),
                        recyclerGoodsList);
                FloatButtonUtil.updateFloatState(0, activity.getFloatShare(), activity.getFloatToTop());
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view is visible and prepared, the list is still empty and an
        // activity is attached. The empty check keeps a filled page from reloading on every later
        // visible display.
        if (isViewVisible && isPrepared && (dataList == null || dataList.size() == 0) && activity != null)
            ((SnapUpListPresenter) getPresenter()).loadSnapUpList(activity.getApplicationContext(), pageId + "");
    }

    /**
     * 跳转商品详情
     */
    private void jumpToGoodsDetail(int position, NormGoodsBean listBean) {
        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
        // Copies the id, image and title from the good into the bean used to open the detail
        // screen.
        intentGoodsDetailBean.setId(listBean.getId());
        intentGoodsDetailBean.setImage(listBean.getImage());
        intentGoodsDetailBean.setGoodsName(listBean.getTitle());

        RouteEventBuilder builder = new RouteEventBuilder();
        builder.setSource("");
        builder.setRoute(pageKey);
        // The detail screen receives pageKey as its event route.
        intentGoodsDetailBean.setEventRoute(pageKey);
        GoodsDetailNavigator.toGoodsDetail(getActivity(), intentGoodsDetailBean);
    }

    @Override
    public void showData(SnapUpListItemEntityPhp data) {
        // Each call starts a fresh list, so rows never pile up across reloads. Resetting dataSize
        // to 0 also turns off floating updates until the fill ends.
        dataList = new ArrayList<>();
        dataSize = 0;

        if (null != data) {
            // data 此处不为空
            SnapUpListItemEntityPhp topList = new SnapUpListItemEntityPhp();
            topList.setBanner(data.getBanner());
            topList.setDeadline(data.getDeadline());
            topList.setServer_time(data.getServer_time());

            if (null != data.getData() && data.getData().size() > 0) {
                List<NormGoodsBean> topListGoods = new ArrayList<>();
                int size = data.getData().size();
                // Example: 5 goods give one top row holding goods 0 to 2, plus two list rows for
                // goods 3 and 4, so dataList has 3 rows.
                if (size > 3) {
                    // 数据大于3个
                    SnapUpListMultiItemPhp topItem = new SnapUpListMultiItemPhp(1);
                    for (int i = 0; i < 3; i++) {
                        if (!TextUtils.isEmpty(targetGoodsId) && targetGoodsId.equals(data.getData().get(i).getId()))
                            targetPosition = 0;
                        topListGoods.add(data.getData().get(i));
                    }
                    topList.setData(topListGoods);
                    topItem.setRankTopSnap(topList);
                    dataList.add(topItem);
                    for (int i = 3; i < size; i++) {
                        if (!TextUtils.isEmpty(targetGoodsId) && targetGoodsId.equals(data.getData().get(i).getId()))
                            targetPosition = i - 3 + 1;
                        SnapUpListMultiItemPhp item = new SnapUpListMultiItemPhp(2);
                        item.setRankListSnap(data.getData().get(i));
                        dataList.add(item);
                    }
                    adapter.setNewData(dataList);
                    // Scrolls at most once per fragment instance, and only for a target outside
                    // the top row.
                    if (targetPosition != 0 && scrolled == 0) {
                        scrolled = 1;
                        // Deferred 100 ms through the list view's message queue, after setNewData
                        // has handed over the rows.
                        recyclerGoodsList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layoutManager.scrollToPositionWithOffset(targetPosition, 0);
                            }
                        }, 100);
                    }
                    // Marks load-more as finished with the no-more-goods text.
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    // dataSize counts rows, so 5 goods give 3.
                    dataSize = dataList.size();
                } else {
                    // 数据不超过3个
                    SnapUpListMultiItemPhp topItem = new SnapUpListMultiItemPhp(1);
                    for (NormGoodsBean bean : data.getData()) {
                        topListGoods.add(bean);
                    }
                    topList.setData(topListGoods);
                    topItem.setRankTopSnap(topList);
                    dataList.add(topItem);
                    adapter.setNewData(dataList);
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    dataSize = dataList.size();
                }
            } else {
                // 数据为空
                loadStatusView.showEmpty();
            }
        } else {
            // data 为空
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void showLoading(String message) {
        // Clears any previous skeleton first, so only one skeleton is shown over the status view.
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                // 骨架数据布局的id
                .load(R.layout.view_layout_skeleton_snap_up)
                // 是否显示闪光效果
                .shimmer(false).show();
    }

    @Override
    public void hideLoading() {
        // loadStatusView is null once the view binder has unbound, so it is checked before use.
        if (loadStatusView != null)
            loadStatusView.showContent();
        if (null != skeletonScreen)
            skeletonScreen.hide();
    }

    @Override
    public void showError(Throwable e) {
        // Hides the skeleton before switching to the error view, whose retry listener reloads the
        // page.
        super.showError(e);
        hideLoading();
        loadStatusView.showError();
    }

    /**
     * Messages from the presenter are ignored.
     */
    @Override
    public void showMessage(String message) {

    }
}
