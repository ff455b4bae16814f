/*
 * Shows one category's child categories as swipeable pages, with a tab strip above them and a grid
 * overlay for jumping straight to a child. newInstance packs the parent id and child list into the
 * arguments, and initView reads them back. When a list is present, initView builds the tab
 * navigator and a SubPagerAdapter over that same list, so tab index, grid position and page index
 * all refer to the same child. The grid overlay is rebuilt on every open and hides when a child is
 * picked or its arrow is tapped. Two public methods pass scroll data on to FloatButtonUtil for the
 * floating buttons.
 */
package com.pelsavan.shoppingguide.page.index.things;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app698258.R;
import com.pelsavan.shoppingguide.util.FloatButtonUtil;
import com.pelsavan.shoppingguide.widget.LineIndicatorNavigator;
import com.pelsavan.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.PagePresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ThingPickFragment extends BaseMvpFragment {

    @Bind(R.id.sub_viewpager)
    ViewPager viewpager;
    @Bind(R.id.sub_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.pop_line)
    View pop_line;

    /**
     * Set from the arguments in setupIndicatorAndPager and handed unchanged to every page; it
     * stays null if no arguments were set.
     */
    String parentId;


    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;


    @Bind(R.id.img_arrrow_choise)
    AppCompatImageView img_arrow;
    @Bind(R.id.user_pop_choice_things_category)
    LinearLayout user_pop_choice_things_category;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.img_pop_arrrow_choise)
    AppCompatImageView imgPopArrrowChoise;

    /**
     * The child categories read back from the arguments. Tabs, pages and grid cells all index into
     * this one list. When it is null, the pager gets no adapter and the grid shows a toast instead
     * of opening.
     */
    private ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childList;


    @OnClick(R.id.img_arrrow_choise)
    void showPopw() {

        showCategoryPopup();
    }

    /**
     * Hides the grid overlay without changing the current page.
     */
    @OnClick(R.id.img_pop_arrrow_choise)
    void dissmissChoise() {

        user_pop_choice_things_category.setVisibility(View.GONE);
    }


    /**
     * 获取实例
     *
     * @return Fragment
     */
    public static ThingPickFragment newInstance(String parentId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childList) {

        // The children are stored as a parcelable list, and setupIndicatorAndPager reads them back
        // under the same two keys used here.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BundleKeys.KEY_LIST, childList);
        bundle.putString("parentId", parentId);
        ThingPickFragment thingsPickPageFragment = new ThingPickFragment();
        thingsPickPageFragment.setArguments(bundle);
        return thingsPickPageFragment;
    }

    @Override
    protected PagePresenter initPresenter() {


        return new PagePresenter();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_things_pick_page;
    }

    @Override
    protected void initView(View view) {

        // Gives the arrow a plain listener that opens the same category grid as showPopw. A view
        // keeps only one click listener, so whichever of this one and the bound one is set last is
        // the one that runs.
        img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCategoryPopup();
            }
        });
        setupIndicatorAndPager();
    }

    /**
     * 创建适配器以及绑定数据
     */
    private void setupIndicatorAndPager() {

        // Arguments are absent only when the fragment is created without newInstance; in that case
        // both fields keep their current values.
        Bundle bundle = getArguments();
        if (bundle != null) {

            childList = bundle.getParcelableArrayList(BundleKeys.KEY_LIST);
            parentId = bundle.getString("parentId");
        }

        // Without a child list, neither the indicator nor the pager is set up, and both stay
        // empty.
        if (childList != null) {


            magicIndicator.setBackgroundColor(Color.WHITE);
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override

                public int getCount() {

                    // One tab per child, in list order.
                    return childList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {

                    SimplePagerTitleView colorTransitionTitleView = new ColorTransitionPagerTitleView(context);
                    colorTransitionTitleView.setNormalColor(context.getResources().getColor(R.color.color_category_level1_normal));
                    colorTransitionTitleView.setSelectedColor(context.getResources().getColor(R.color.color_home_pick_ddq_ani_bac));
                    colorTransitionTitleView.setText(childList.get(index).getName());
                    colorTransitionTitleView.setTextSize(13.0f);
                    colorTransitionTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // index is the tab position, which is also the page position because
                            // both come from childList.
                            viewpager.setCurrentItem(index);
                        }
                    });
                    return colorTransitionTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {

                    LineIndicatorNavigator indicator = new LineIndicatorNavigator(context);
                    indicator.setMode(1);

                    // Sizes are given in dp and converted to pixels for the screen's density; for
                    // example, 2 dp becomes 4 px at density 2.0.
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

                    return indicator;
                }
            });

            magicIndicator.setNavigator(commonNavigator);

            // Sets the offscreen limit to the number of children, so every page is kept once
            // created instead of being torn down during swiping. For example, with 5 children, up
            // to 5 pages on each side of the current one stay alive. An empty list asks for less
            // than ViewPager's minimum of 1, and ViewPager raises the value to that minimum.
            viewpager.setOffscreenPageLimit(childList.size());

            // The child fragment manager makes the page fragments belong to this fragment. The
            // adapter stores the same childList reference the tabs use.
            viewpager.setAdapter(new SubPagerAdapter(getChildFragmentManager(), parentId, childList));
            // Links the indicator to the pager so that page scrolls move the tab highlight; tab
            // taps work the other way, through the listener in getTitleView.
            ViewPagerHelper.bind(magicIndicator, viewpager);
        }

    }

    /**
     * Static, so the adapter holds no reference to the fragment, only to the list and parent id it
     * was given.
     */
    private static class SubPagerAdapter extends FragmentPagerAdapter {

        ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childItems;
        String parentId;

        public SubPagerAdapter(FragmentManager fm, String parentId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childList) {

            super(fm);
            this.childItems = childList;
            this.parentId = parentId;

        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls this only when the manager holds no fragment for the
            // position yet. Each child's page is therefore built once, from the shared parent id
            // and that child.
            return ThingPickSubFragment.newInstance(this.parentId, this.childItems.get(position));
        }

        @Override
        public int getCount() {

            return this.childItems.size();
        }
    }


    /**
     * Opens the grid overlay with one cell per child, four cells per row; for example, 10 children
     * fill rows of 4, 4 and 2. A null or empty list shows a toast and leaves the overlay as it
     * was.
     */
    private void showCategoryPopup() {

         /*选择分类*/
        if (childList != null && childList.size() != 0) {

            user_pop_choice_things_category.setVisibility(View.VISIBLE);

            // A new adapter and layout manager are set on every open, replacing the previous ones
            // on the RecyclerView.
            final GridAdapter gridAdapter = new GridAdapter(R.layout.user_item_text_things_category, childList);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(layoutManager);
            recycleView.setAdapter(gridAdapter);

            gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    user_pop_choice_things_category.setVisibility(View.GONE);
                    // The grid position equals the page index because the grid's data is childList
                    // itself.
                    viewpager.setCurrentItem(position);
                }


            });

        } else {

            ToastUtil.show("暂无筛选数据");
        }

    }


    /**
     * 选择分类网格适配器
     */
    public class GridAdapter extends BaseQuickAdapter<ThingsCategoryBean.CategoriesBean.ChildBean, BaseViewHolder> {

        /**
         * The caller passes the fragment's own childList, so cell order matches tab and page
         * order.
         */
        public GridAdapter(int layoutResId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> data) {

            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, ThingsCategoryBean.CategoriesBean.ChildBean item) {


            // All binding is done in convertChild, which a subclass can override because it is
            // protected.
            convertChild(helper, item);
        }

        protected void convertChild(BaseViewHolder helper, ThingsCategoryBean.CategoriesBean.ChildBean item) {

            // Each cell shows only the child's name, in the view with id name.
            TextView textView_name = helper.getView(R.id.name);
            textView_name.setText(item.getName());

        }

    }

    /**
     * Passes the list's first visible position and the two floating button containers to
     * FloatButtonUtil.switchFloatButton.
     */
    public void updateFloatButtons(int firstVisibleItem) {

        FloatButtonUtil.switchFloatButton(firstVisibleItem, linearFloatBtnNum, linearFloatBtnToTop);
    }

    /**
     * Forwards one scroll step to FloatButtonUtil.updateFloatButton with the fixed string "0", the
     * item count, the button views and the list. It then calls switchFloatButton right away with
     * position 0, so here that call always receives 0 rather than the real first visible item.
     */
    public void updateFloatButtonsForScroll(int scrollDy, int floatButtonsNum, RecyclerView recyclerView) {

        FloatButtonUtil.updateFloatButton(scrollDy, "0", floatButtonsNum, relativeFloatBtn,
                tvFloatBtnNumCurrent, tvFloatBtnNumTotal,
                linearFloatBtnToTop, recyclerView);
        FloatButtonUtil.switchFloatButton(0, linearFloatBtnNum, linearFloatBtnToTop);
    }
}
