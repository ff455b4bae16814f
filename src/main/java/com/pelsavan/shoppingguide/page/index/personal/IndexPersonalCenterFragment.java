/*
 * Shows a personal center page as a child fragment and leaves the data work to a presenter.
 * inflateView builds the layout and stretches two top background views to the screen height,
 * onCreateView binds the @Bind fields through the generated binder, and initView pads the title
 * bar and scroll view. initData then wires the settings click, calls presenter.loadData and routes
 * scrolling to ScrollViewUtil for the top view and title bar. The fragment implements
 * IndexPersonalCenterView, so the presenter, built with this in initPresenter, reaches every bound
 * widget through getters; onVisible and onResume ask it to refresh, and onDestroyView unbinds.
 */
package com.pelsavan.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.page.index.personal.presenter.IndexPersonalCenterPresenter;
import com.pelsavan.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.pelsavan.shoppingguide.util.display.DimensionUtil;
import com.pelsavan.shoppingguide.util.ScrollViewUtil;
import com.pelsavan.shoppingguide.widget.MyGridView;
import com.pelsavan.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_base.utils.StatusBarHelper;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * Serves both as the click listener for its settings row and as the IndexPersonalCenterView that
 * the presenter reads its widgets from.
 */
public class IndexPersonalCenterFragment extends BaseChildFragment
        implements View.OnClickListener, IndexPersonalCenterView {

    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;

    /**
     * Stores tag under the key "tag" in the arguments bundle; nothing in this class reads it back.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false for the back key and true for any other key code; the event itself is not
     * inspected.
     */
    public boolean onKey(int keyCode, KeyEvent event) {
        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }

    /* Top */
    View topBaseView;
    /**
     * Both top views are found by id in inflateView rather than bound, are sized to the screen
     * height there, and are passed to ScrollViewUtil on every scroll.
     */
    View topBase1View;

    /**
     * Stays null until initPresenter runs, which is why onVisible and onResume check it before
     * refreshing.
     */
    private com.pelsavan.shoppingguide.page.index.personal.presenter.IIndexPersonalCenterPresenter presenter;

    /**
     * Keeps the inflated layout in the base class's rootView without attaching it to container,
     * then finds the two top views and gives both the screen height. For example, a screen height
     * of 1920 from DimensionUtil makes both views 1920 tall and full width.
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        int screenHeight = DimensionUtil.getScreenHeight();
        topBaseView = rootView.findViewById(R.id.index_personal_top_base);
        topBase1View = rootView.findViewById(R.id.index_personal_top_base1);
        setTopBaseHeight(screenHeight);
    }

    private void setTopBaseHeight(int screenHeight) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = screenHeight;
        topBaseView.setLayoutParams(layoutParams);
        topBase1View.setLayoutParams(layoutParams);
    }

    /** The launcher draws its pages under the status bar: the title bar and the content start below it. */
    @Override
    protected void initView() {
        StatusBarHelper.setTitleBarPadding(activity, linear_personal_title_base, true);
        StatusBarHelper.setTitleBarPadding(activity, scrollPersonal, true);
    }

    /**
     * The steps run in this order: attach the settings click, ask the presenter to load, attach
     * the scroll listener, then mark the fragment prepared and call lazyLoad. presenter.loadData
     * is called without a null check, so initPresenter has to have run before this method.
     */
    @Override
    protected void initData() {
        /* View */
        linear_personal_to_setting.setOnClickListener(this);
        /* Load Data */
        presenter.loadData();
        /* Scroll Listener */
        setupScrollListener();
        /* Lazy Loader */
        isPrepared = true;
        lazyLoad();
    }

    private void setupScrollListener() {
        // On every scroll change the new and previous vertical offsets go to
        // ScrollViewUtil.handleScroll twice, once with the top background view and once with the
        // title bar, so both follow the same scroll; horizontal offsets are not used.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                ScrollViewUtil.handleScroll(getContext(), y, oldY, topBaseView);
                ScrollViewUtil.handleScroll(getContext(), y, oldY, linear_personal_title_base);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new IndexPersonalCenterPresenter(this);
    }

    @Override
    public void handleIntent(Intent data) {

    }

    /**
     * A refresh is requested both here and in onResume; both paths skip it while presenter is
     * still null.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (presenter != null)
            presenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null)
            presenter.refresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void lazyLoad() {
        // Returns without doing anything unless the page is visible to the user and initData has
        // already set isPrepared.
        if (!isUserVisible || !isPrepared) return;
        try {
            isUserVisible = true;
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding runs after the base class has torn down its view, and it nulls every bound field.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Only the settings row is handled; a click from any other view id falls through the switch
     * and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_personal_to_setting: {
                openUserSetting();
            }
            break;
        }
    }

    /**
     * The settings screen is started from the activity returned by getActivity(), not from the fragment, so
     * any result goes to that activity.
     */
    private void openUserSetting() {
        final Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }


    /**
     * Returns the activity field kept by the base class, not the result of getActivity() that
     * openUserSetting uses.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    /**
     * Each getter from here on hands the presenter one bound view; each returns null before
     * onCreateView binds it and after onDestroyView unbinds it.
     */
    @Override
    public NotifyingScrollView getScrollView() {
        return scrollPersonal;
    }

    @Override
    public ImageView getUserLogoImage() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterText() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindText() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    /**
     * The last-month getter comes before the this-month one, the reverse of field order; each
     * returns the field named for its own month.
     */
    @Override
    public TextView getEstimateLastMonthText() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getEstimateThisMonthText() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActLayout() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRoot() {
        return skeleton_root;
    }

    /**
     * The tool, activity and plain tool sections each come as a base layout getter followed by a
     * grid getter, matching the pairs the binder fills.
     */
    @Override
    public LinearLayout getTkToolsLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }
}
