/*
 * Shows a goods list screen with a title bar, a back button, a pull-to-refresh list and a status
 * view, and hands the data work to NineGatherPresenter. The presenter reaches the list, swipe
 * layout, floating buttons, intent and disposable container through the NineGatherGoodsView
 * getters. parseIntent builds the page tag from the intent, and initViews sets the title and
 * listeners. loadInitialData starts the first load. Pull-to-refresh and the retry button request
 * later loads, with different codes.
 */
package com.pelsavan.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.base.BaseActivity;
import com.pelsavan.shoppingguide.page.index.nine.presenter.NineGatherPresenter;
import com.pelsavan.shoppingguide.page.index.nine.presenter.NineGatherPresenterContract;
import com.dtk.lib_base.utils.StatusBarHelper;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherGoodsView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    private NineGatherPresenterContract presenter;
    /**
     * Default only until initViews replaces it with the intent_title extra, which can itself be
     * null.
     */
    private String title = "Title";

    @Override
    public void initPresenter() {
        presenter = new NineGatherPresenter(this);
    }

    @Override
    public void onDataBound() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 解析Intent 数据
     */
    @Override
    protected void parseIntent() {
        // Example: an intent_tag of "abc" gives a pageTag of "_abc", and a missing extra gives
        // "_null" through string concatenation.
        pageTag = "_" + mIntent.getStringExtra("intent_tag");
    }

    /**
     * 加载初始数据
     */
    @Override
    protected void loadInitialData() {
        // Runs only while the list has no adapter, so no request is made once it has one. refresh
        // is called before loadData(70002).
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.refresh();
            presenter.loadData(70002);
        }
    }

    /**
     * 传递 layout 资源 id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    /**
     * 初始化 Ui 组件/控件
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // mIntent must already be set here, as it is in parseIntent.
        title = mIntent.getStringExtra("intent_title");
        initRetryListener();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the click listener. onClick finishes the activity for this view
        // and ignores any other id.
        linearLeftBack.setOnClickListener(this);

        tvGoodsListTitle.setText(title);
        StatusBarHelper.setTitleBarPadding(this, ll_title_bar, true);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The presenter gets the activity and the shared disposables from BaseActivity through these
     * two getters, so subscriptions it adds go into the activity's container.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposableContainer() {
        return disposables;
    }

    @Override
    public RecyclerView getGoodsRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getIntentData() {
        return mIntent;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnContainer() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnCurrentText() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnTotalText() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh calls loadData with 70001, while the first load and the retry click use
        // 70002.
        presenter.loadData(70001);
    }

    @Override
    public void showEmpty(String msg) {
        // The message argument is not used. Each state method acts only while loadStatusView is
        // bound.
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void showLoading() {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showContent() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            // Retry repeats the 70002 load and is skipped if the presenter has not been created
            // yet.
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
}
