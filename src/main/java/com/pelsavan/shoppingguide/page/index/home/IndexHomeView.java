/*
 * Declares what the home page exposes to its presenter: its search, sign-in, message and strategy
 * views, the category pager, tabs and grid, the float ad views, and its host activity and
 * fragment.
 */
package com.pelsavan.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.pelsavan.shoppingguide.widget.HackyViewPager;
import com.pelsavan.shoppingguide.widget.MyGridView;

/**
 * What the home page hands its presenter.
 */
public interface IndexHomeView {

    TextView getSearchRecommendText();

    RelativeLayout getSignBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignedBase();

    View getPlaceholderView();

    LinearLayout getMsgBase();

    View getMsgPoint();

    LinearLayout getStrategyBase();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getFloatBase();

    LinearLayout getFloatClose();

    SuperDraweeView getFloatImage();

    /**
     * Asks the page to redraw the background of its category area; the drawing itself belongs to
     * the implementing page.
     */
    void refreshCategoryBackground();
}
