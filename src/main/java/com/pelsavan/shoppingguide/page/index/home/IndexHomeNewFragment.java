/*
 * Drives the shopping guide's home screen: a top bar with search, sign-in and messages, a tab
 * strip over paged category pages, a category pop-up grid, and a floating ad and button area.
 * inflateView inflates the layout and caches several views in static fields so static getters can
 * hand them out, while ButterKnife fills the instance fields. initView then gives loading, tabs,
 * pager and float setup to IndexHomePresenter, which reaches the views through the IndexHomeView
 * getters. Taps route through initListener and onClick, and most of them first close the category
 * pop through setCategoryPopVisible, which tracks its state in popState and isCategoryPopOpen.
 * onFragmentDestroy unbinds and nulls the static views, so the static getters return null
 * afterwards.
 */
package com.pelsavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.account.UserManager;
import com.pelsavan.shoppingguide.common.config.AppConfig;
import com.pelsavan.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.pelsavan.shoppingguide.page.personal.login.LoginActivity;
import com.pelsavan.shoppingguide.page.personal.msg.MessageActivity;
import com.pelsavan.shoppingguide.page.point.SignInActivity;
import com.pelsavan.shoppingguide.util.display.DimensionUtil;
import com.pelsavan.shoppingguide.util.stat.page.PageStatistics;
import com.pelsavan.shoppingguide.util.stat.page.event.PageStatHelper;
import com.pelsavan.shoppingguide.util.stat.page.event.RouteEventBuilder;
import com.pelsavan.shoppingguide.widget.HackyViewPager;
import com.pelsavan.shoppingguide.widget.MyGridView;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * 首页
 */
public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    /**
     * Static, so one value is shared by every instance; this class only ever sets it to false, in
     * onFragmentDestroy.
     */
    public static boolean isFragmentAlive = false;
    /**
     * Mirrors the last argument passed to setCategoryPopVisible, including a close request made
     * while the pop is already hidden; static, so one value serves all instances.
     */
    public static boolean isCategoryPopOpen = false;

    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;

    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;

    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    //Tab
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    /**
     * Not bound by ButterKnife: it lives in a layout that initView inflates into
     * frame_index_home_tab_base, and it is looked up there afterwards.
     */
    private CustomTabLayout tabLayout;
    //选品固定
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @Bind(R.id.index_home_new_top_base)
    LinearLayout indexHomeNewTopBase;
    /**
     * Read once in initView and applied as top padding to indexHomeNewTopBase so the top bar
     * content starts below the status bar.
     */
    private int statusBarHeight;

    //ViewPager
    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;

    //Float
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;

    //背景颜色过度
    public static View bacBanner, bacNor, bacNor1, bacNor2;
    /**
     * Four pick-fixation rows cached statically in inflateView; the third and fourth fade together
     * with bacNor1 and bacNor2 in the alpha helpers below.
     */
    public static LinearLayout pickFixationBase1, pickFixationBase2, pickFixationBase3, pickFixationBase4;

    /**
     * The static getters let code without a fragment reference reach the cached views; they return
     * null before inflateView runs and after onFragmentDestroy.
     */
    public static View getBacBanner() {
        return bacBanner;
    }

    public static View getBacNor() {
        return bacNor;
    }


    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }


    /**
     * The tag goes into the arguments bundle under the key tag, which the framework restores when
     * it re-creates the fragment, unlike constructor arguments.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static View getLineSnapTop() {
        return lineSnapTop;
    }

    public static View getLineSnapBottom() {
        return lineSnapBottom;
    }

    public static View getIndexHomeStrategyBase() {
        return indexHomeStrategyBase;
    }

    public static LinearLayout getDragFloatViewIndexAd() {
        return dragFloatViewIndexAd;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Fades the bacNor1 layer and pickFixationBase3 together. Visibility changes only at the ends:
     * 1 shows both, and 0 removes both from layout with GONE. A value such as 0.5 sets alpha but
     * leaves visibility as it was, so a view that is GONE stays unseen. Any exception, such as
     * from views that are still or again null, is swallowed, and the remaining steps of the block
     * are then skipped.
     */
    private static void setBacNor1Alpha(float alpha) {
        try {
            if (alpha == 1) {
                bacNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            bacNor1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Same as setBacNor1Alpha but for bacNor2 and pickFixationBase4; setCategoryPopVisible drives
     * it with 1 on open and 0 on close.
     */
    private static void setBacNor2Alpha(float alpha) {
        try {
            if (alpha == 1) {
                bacNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                bacNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            bacNor2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Callback registered through setVisibilityListener; onVisible passes true and onInvisible
     * passes false.
     */
    public interface VisibilityListener {
        public void onVisibilityChanged(boolean isVisible);
    }

    /**
     * 监听按键
     *
     * @return 返回键被本fragment消化时返回true，未消化时返回false；其他按键返回true
     */
    public boolean onKey(int code, KeyEvent event) {
        boolean consumed = false;
        if (code == KeyEvent.KEYCODE_BACK) {
            // isShown is true only when the pop base and all its ancestors are visible, so a back
            // press closes the pop only while it is actually on screen; otherwise the press is
            // left for the host.
            if (linearIndexHomePopBase.isShown()) {
                setCategoryPopVisible(false);
                consumed = true;
            } else {
                consumed = false;
            }
        } else {
            consumed = true;
        }
        return consumed;
    }

    /**
     * 展开首页数据加载
     */
    public void startPresenter() {
        // The null guards in this method and stopPresenter cover calls made before initPresenter
        // has created the presenter; such calls are silently skipped.
        if (presenter != null)
            presenter.loadHomeData();
    }

    /**
     * 停止首页数据加载
     */
    public void stopPresenter() {
        if (presenter != null)
            presenter.stopLoading();
    }

    //StrategyIndexHome
    private static LinearLayout indexHomeStrategyBase;
    /**
     * Float button views cached statically from the root view in inflateView; the static getters
     * above hand them out and onFragmentDestroy nulls them.
     */
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    private static View lineSnapTop, lineSnapBottom;
    private VisibilityListener visibilityListener;
    /**
     * Created in initPresenter; most view work in initView, onVisible, onInvisible and
     * handleIntent is delegated to it.
     */
    private IndexHomePresenter presenter;


    static LinearLayout dragFloatViewIndexAd;

    /**
     * 创建Fragment的View视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills every @Bind field from the returned view through the binder
        // class, and throws if any bound id is missing from that view.
        ButterKnife.bind(this, view);
        //floatbase---
        floatBase = view.findViewById(R.id.linear_float_base);
        // Gives the float area a 10dp right margin. When the view has no params, wrap_content is
        // assumed. When its params carry no margins, they are copied into new MarginLayoutParams
        // with 0 on the other sides. Otherwise only the right margin changes and the existing
        // margins are kept.
        ViewGroup.LayoutParams layoutParams = floatBase.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.rightMargin = DimensionUtil.dp2px(10.0);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.setMargins(0, 0, DimensionUtil.dp2px(10.0), 0);
        }
        floatBase.setLayoutParams(marginLayoutParams);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView holds the inflated layout; the lookups below use findViewById, so a missing id
        // leaves a static field null instead of throwing as the ButterKnife bindings do.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        //all bac
        bacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        bacNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        bacNor1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        bacNor2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both fade layers start GONE at alpha 0 until the pager scrolls or the category pop
        // opens.
        setBacNor1Alpha(0f);
        setBacNor2Alpha(0f);

        lineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        lineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        // This static field shares its id with the bound instance field index_home_strategy_base;
        // getStrategyBase returns this static copy.
        indexHomeStrategyBase = rootView.findViewById(R.id.index_home_strategy_base);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        dragFloatViewIndexAd = rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the IndexHomeView, so the presenter reaches views through the
        // getters below.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void initView() {
        statusBarHeight = DimensionUtil.getStatusBarHeight();
        indexHomeNewTopBase.setPadding(0, statusBarHeight, 0, 0);
        // The indicator layout is inflated with attachToRoot false and added explicitly, and then
        // the CustomTabLayout is found inside it; tabLayout stays null if that id is missing.
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14f, 14f);
        tabLayout.setScrollOffset(-DimensionUtil.dp2px(28.0));
        // Presenter setup runs before initListener, so the click and page listeners are attached
        // only after tabs, pager and float view are prepared.
        presenter.loadHomeData();
        presenter.initTabs();
        presenter.initViewPager();
        presenter.initFloatView();
        initListener();
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Page statistics are started with an empty page name.
        PageStatistics.onPageStart(activity.getApplicationContext(), "");
        // Presenter failures are swallowed here so that the visibility listener below is still
        // notified.
        try {
            presenter.refreshState();
            presenter.onViewVisible();
        } catch (Exception e) {
        }

        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Unlike onVisible, the listener is told first and the presenter second; an exception from
        // the presenter is swallowed.
        if (visibilityListener != null)
            visibilityListener.onVisibilityChanged(false);
        try {
            presenter.onViewInvisible();
        } catch (Exception e) {
        }

    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initData() {

    }

    @Override
    public void handleIntent(Intent intent) {

        LogUtil.print("IndexHomeNewFragment---onNewIntent" + "--push--" + "intent-->" + intent);
        // Both extras are needed: the source type only gates handling, while the serialized
        // IntentDataBean under intentBean carries the action type and payload.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.print("IndexHomeNewFragment--onNewIntent" + "-push-" + "intent_from_type-->" + intent_from_type);

        if (intent_from_type != null && intentBean != null) {
            int type = intentBean.getType();
            switch (type) {
                // Type 6 treats the bean's url as a category group id; the pop is closed before
                // the presenter opens that category.
                case 6:
                    //打开分类
                    String cateGroupID = intentBean.getUrl();
                    setCategoryPopVisible(false);
                    presenter.openCategory(cateGroupID);
                    break;
                // Type 13 jumps to page 0 without animation and then forwards the whole intent to
                // that page's fragment; any other type is ignored.
                case 13:
                    //切换到第一页并转交intent
                    indexHomeViewPager.setCurrentItem(0, false);
                    presenter.getPageFragment(0).handleIntent(intent);
                    break;
            }
        }
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Nulls every @Bind field through the binder's unbind; the static views below are cleared
        // separately because ButterKnife does not manage them.
        ButterKnife.unbind(this);
        // Chained assignments null the static view caches so class-level fields stop referencing
        // this fragment's destroyed views.
        bacBanner = bacNor = bacNor1 = bacNor2 = lineSnapTop = lineSnapBottom = null;
        pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = null;
        indexHomeStrategyBase = linearFloatBtnNum = linearFloatBtnToTop = dragFloatViewIndexAd = floatBase = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        relativeFloatBtn = null;
        // Resets the app-wide current id to -1 when the home screen is torn down.
        AppConfig.setCurrentId("-1");
        isFragmentAlive = false;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 页面跳转
     */
    private void scrollToPage(int position) {
        // Closes the category pop first, then moves the pager with smooth scrolling; position is a
        // page index, for example a grid item index passed from initPopCategory.
        setCategoryPopVisible(false);
        indexHomeViewPager.setCurrentItem(position, true);
    }

    /**
     * 分类pop初始化事件
     */
    private void initPopCategory() {
        // Runs on every pop open through the toggle in initListener, so the grid is set up again
        // and its item listener is replaced each time.
        presenter.initCategoryGrid();
        gridViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid position maps directly onto a pager page, so item 2 opens page 2; the
                // float button is hidden after the jump.
                scrollToPage(position);
                relativeFloatBtn.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Holds the latest show or dismiss animation; it is replaced on each open or close.
     */
    private Animation popAnimation;
    /**
     * 0 while the pop is closed and 1 while it is open; the open button in initListener toggles on
     * this value.
     */
    private int popState;

    /**
     * 是否弹出分类View
     *
     * @param isOpen
     */
    private void setCategoryPopVisible(boolean isOpen) {
        // The static flag is updated even when nothing else changes, for example on a close
        // request while the pop is hidden.
        isCategoryPopOpen = isOpen;
        if (isOpen) {
            setBacNor2Alpha(1);
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_close);
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridViewIndexHomePop.startAnimation(popAnimation);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            popState = 1;
            // While open, the float button is made INVISIBLE and the draggable ad GONE; the close
            // path below restores the ad only.
            relativeFloatBtn.setVisibility(View.INVISIBLE);
            dragFloatViewIndexAd.setVisibility(View.GONE);
        } else {
            // The button icon is reset even when the pop is already closed; the rest runs only if
            // the pop base is on screen, so repeated close calls do nothing more.
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (linearIndexHomePopBase.isShown()) {
                setBacNor2Alpha(0f);
                dragFloatViewIndexAd.setVisibility(View.VISIBLE);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridViewIndexHomePop.startAnimation(popAnimation);
                // The pop base is hidden only in onAnimationEnd so the dismiss animation stays
                // visible while it plays.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewIndexHomePopClose.setClickable(true);
                        linearIndexHomePopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // popState returns to 0 at once, before the animation ends, so a tap on the open
                // button during the dismiss starts a new open.
                popState = 0;
            }
        }
    }

    /**
     * 事件初始化
     */
    public void initListener() {
        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);
        // Initial state is the closed icon and popState 0, matching the hidden pop.
        imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        popState = 0;
        // Both the close view and the pop base itself close the pop when tapped.
        viewIndexHomePopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopVisible(false);
            }
        });
        linearIndexHomePopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCategoryPopVisible(false);
            }
        });
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles on popState: 0 sets up the grid and opens the pop, while 1 closes it and
                // also makes the pager non-focusable.
                if (popState == 0) {
                    initPopCategory();
                    setCategoryPopVisible(true);
                } else if (popState == 1) {
                    setCategoryPopVisible(false);
                    indexHomeViewPager.setFocusable(false);
                }
            }
        });

        // Only scroll state is used. While the pager is dragging or settling, the fixed pick label
        // switches to color_white_70 and the bacNor1 layer is shown at full alpha. When the pager
        // is idle, the label returns to color_white and the layer is hidden.
        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setBacNor1Alpha(0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setBacNor1Alpha(1f);
                }
            }
        });

        // Tapping the fixed pick row resets the tab strip's scroll to the start and moves to page
        // 0.
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabLayout.scrollTo(0, 0);
                scrollToPage(0);
            }
        });
    }

    /**
     * 监听点击事件
     *
     * @param v 控件
     */
    @Override
    public void onClick(View v) {
        // Only the three views registered with this listener in initListener reach here; any other
        // id falls through the switch.
        switch (v.getId()) {
            case R.id.linear_index_home_msg_base:
                onMsgClick();
                break;
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
        }
    }

    //Event Handler------------------------------------------------------------------------------

    /**
     * 搜索事件
     */
    private void onSearchClick() {
        setCategoryPopVisible(false);
        presenter.openSearch();
    }

    /**
     * 消息点击事件
     */
    private void onMsgClick() {
        setCategoryPopVisible(false);

        // The click is recorded with type click, mode normal and an empty name and position; the
        // route built from these travels to MessageActivity inside an IntentDataBean under the
        // intentBean extra.
        RouteEventBuilder routeEventBuilder = new RouteEventBuilder();
        routeEventBuilder.setEventType("click");
        routeEventBuilder.setEventName("");
        routeEventBuilder.setEventPosition("");
        routeEventBuilder.setEventMode("normal");
        PageStatHelper.recordEvent(getActivity().getApplicationContext(), routeEventBuilder.getEventType(), routeEventBuilder.getEventName(), routeEventBuilder.getEventPosition(),
                routeEventBuilder.getEventMode(), routeEventBuilder.getEventExtra());
        String event_route = PageStatHelper.buildEventRoute(false, routeEventBuilder.getEventPosition(), routeEventBuilder.getEventName());
        // Users who are not logged in are sent to the login screen instead, and the route is not
        // passed on.
        if (UserManager.getInstance().isLogin(getActivity().getApplicationContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(event_route);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            activity.startActivity(LoginActivity.getStartIntent(activity));
        }
    }

    /**
     * 签到事件
     */
    private void onSignClick() {
        setCategoryPopVisible(false);

        RouteEventBuilder routeEventBuilder = new RouteEventBuilder();
        routeEventBuilder.setEventType("click");
        routeEventBuilder.setEventName("");
        routeEventBuilder.setEventPosition("");
        routeEventBuilder.setEventMode("normal");
        PageStatHelper.recordEvent(getActivity().getApplicationContext(), routeEventBuilder.getEventType(), routeEventBuilder.getEventName(),
                routeEventBuilder.getEventPosition(), routeEventBuilder.getEventMode(), routeEventBuilder.getEventExtra());
        PageStatHelper.buildEventRoute(false, routeEventBuilder.getEventPosition(), routeEventBuilder.getEventName());
        // Logged-in users open SignInActivity with no extras; others are sent to the login screen.
        if (UserManager.getInstance().isLogin(getActivity().getApplicationContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            activity.startActivity(LoginActivity.getStartIntent(activity));
        }
    }


    //Member--------------------------------------------------------------------------------------

    @Override
    public TextView getSearchRecommendText() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignedBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public LinearLayout getMsgBase() {
        return linear_index_home_msg_base;
    }

    @Override
    public View getMsgPoint() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBase() {
        // Returns the static copy cached in inflateView, not the bound field with the same id, so
        // it is null after onFragmentDestroy.
        return indexHomeStrategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return gridViewIndexHomePop;
    }

    //Category Pop
    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind;
    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy;

    @Bind(R.id.index_home_category_pop_base)
    LinearLayout linearIndexHomePopBase;

    @Bind(R.id.index_home_grid_pop_category)
    MyGridView gridViewIndexHomePop;

    @Bind(R.id.index_home_v_pop_close)
    View viewIndexHomePopClose;

    /**
     * Assigned in onCreateView and nulled in onFragmentDestroy; static, so one reference is shared
     * by all instances.
     */
    public static LinearLayout floatBase;

    @Override
    public LinearLayout getFloatBase() {
        return floatBase;
    }

    @Override
    public LinearLayout getFloatClose() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public void refreshCategoryBackground() {
        // Shows and then at once hides the bacNor2 layer and pickFixationBase4, leaving both GONE
        // at alpha 0 whatever their prior state; the helper already swallows its own exceptions.
        try {
            setBacNor2Alpha(1f);
            setBacNor2Alpha(0f);
        } catch (Exception e) {
        }
    }


}
