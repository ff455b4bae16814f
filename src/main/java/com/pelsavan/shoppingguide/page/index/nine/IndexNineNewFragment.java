/*
 * Hosts a home-screen page made of a top navigation list, a custom tab strip and a view pager,
 * with a status view for the loading, empty, error and content states. The view is inflated in
 * inflateView and wired in initView. IndexNinePresenter fills it, reaching the widgets through the
 * IndexNineView getters. The first load runs from lazyLoad only when the fragment is both prepared
 * and visible, and only while the pager has no adapter. Pull-to-refresh is allowed only while the
 * app bar is fully expanded. The swipe layout, the app bar offset and the floating button views
 * live in static fields that the static getters expose, and onDestroyView clears them.
 */
package com.pelsavan.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.pelsavan.shoppingguide.util.display.DimensionUtil;
import com.pelsavan.shoppingguide.util.stat.page.PageStatistics;
import com.pelsavan.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * 首页九块九 新类型页面
 */
public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {

    /**
     * Created in initPresenter. handleIntent and onRefresh call it without a null check, so
     * initPresenter must have run before either of them.
     */
    private IndexNinePresenter presenter;
    /**
     * Set from the intent bean in handleIntent and passed straight to presenter.loadUrl.
     */
    private String url = "";
    private boolean pendingIntentLoad = false;
    private CustomTabLayout tabLayout;
    private LinearLayout topBaseLayout;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    /**
     * Static, so every instance of this fragment shares it. Each initView overwrites it and each
     * onDestroyView sets it to null, after which getSwipeToLoadLayout returns null.
     */
    public static SwipeToLoadLayout swipeLayout;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses. It is static and is not reset in onDestroyView, so it keeps its last value.
     */
    public static int appBarOffset = 0;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    // 悬浮按钮
    private static RelativeLayout floatBtnContainer;
    /**
     * Like floatBtnContainer, these are static, set from rootView in initView and cleared in
     * onDestroyView. The static getters return null before initView and after the view is
     * destroyed.
     */
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatToTopLayout;
    private static TextView floatBtnCurrentText;
    private static TextView floatBtnTotalText;

    /**
     * Stores the tag under the "tag" key of the arguments bundle.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnContainer() {
        return floatBtnContainer;
    }

    public static TextView getFloatBtnCurrentText() {
        return floatBtnCurrentText;
    }

    public static TextView getFloatBtnTotalText() {
        return floatBtnTotalText;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * Returns false for KEYCODE_BACK, so the back press is not consumed here, and true for any
     * other key code.
     */
    public boolean onKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the @Bind fields. The static widget fields are not covered by unbind, so they
        // are nulled by hand on the next lines.
        ButterKnife.unbind(this);
        swipeLayout = null;
        floatBtnContainer = null;
        floatBtnNumLayout = floatToTopLayout = null;
        floatBtnCurrentText = floatBtnTotalText = null;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        topBaseLayout = rootView.findViewById(R.id.index_nine_top_base);
        // Top padding equal to the status bar height keeps the top block below the status bar.
        topBaseLayout.setPadding(0, DimensionUtil.getStatusBarHeight(), 0, 0);
        // Stored in the static field, so the offset listener and the static getter both see this
        // layout.
        swipeLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initView() {
        initRetryListener();

        // Inflated with attachToRoot false and then added by hand, so the tab layout on the next
        // line is found inside indicatorBase.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);


        swipeLayout.setOnRefreshListener(this);
        // Refresh starts off and is switched on only by the offset listener below, once the app
        // bar reports an offset of 0 or more.
        swipeLayout.setRefreshEnabled(false);

        floatBtnContainer = rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnCurrentText = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnTotalText = rootView.findViewById(R.id.tv_float_btn_num_total);

        // 仅在 AppBar 完全展开时允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                // Example: offset 0 (expanded) enables refresh. Offset -120 after the bar
                // collapses part of the way disables it until the bar is fully expanded again.
                if (appBarOffset >= 0) {
                    swipeLayout.setRefreshEnabled(true);
                } else {
                    swipeLayout.setRefreshEnabled(false);
                }
            }
        });

        // Marks the views as ready before lazyLoad, whose check needs isPrepared. If the fragment
        // is already visible, the first load starts here; otherwise it waits for a later lazyLoad
        // call.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    public void initRetryListener() {
        // The retry click repeats the same presenter.loadData(70002) call that lazyLoad makes for
        // the first load, and is skipped while the presenter is null.
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }

    @Override
    public void onDataBound() {


    }

    @Override
    protected void onVisible() {
        super.onVisible();
        PageStatistics.onPageShow(activity.getApplicationContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
    }

    @Override
    public void onStopFragment() {
        super.onStopFragment();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleIntent(Intent intent) {
        // Both the type string and the serialized bean must be present; otherwise the intent is
        // ignored and url keeps its old value.
        String type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (type != null && intentDataBean != null) {
            url = intentDataBean.getUrl();
            // The flag is set and consumed in the same call, so the URL loads at once and
            // pendingIntentLoad is false again when the method returns.
            pendingIntentLoad = true;
            if (pendingIntentLoad) {
                presenter.loadUrl(url);
                pendingIntentLoad = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (isUserVisible && isPrepared) {
            // Any exception thrown by the adapter check or by loadData is caught and ignored.
            try {
                // Once the pager has an adapter, later lazyLoad calls make no request.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onRefresh() {
        // Refresh goes to presenter.refresh rather than loadData. The swipe layout can only
        // trigger it while the offset listener keeps refresh enabled.
        presenter.refresh();
    }

    // 空页面
    @Override
    public void showEmpty(String msg) {
        // The message argument is not used. Each of the four state methods switches loadStatusView
        // only while it is bound, so calls after unbind do nothing.
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    // 等待页面
    @Override
    public void showLoading() {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    // 错误页面
    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    //内容页面
    @Override
    public void showContent() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }
}
