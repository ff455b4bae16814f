/*
 * loadData fetches the nine index on an io thread and, on the main thread, routes the result to
 * the error, empty or content state; content goes on to show(). show() rebuilds the navigation
 * grid on every load but creates the tab pages only the first time. On later loads it makes the
 * shown tab reload through refresh() instead. The tabs and pages lists are handed to the pager
 * adapter itself, and a url passed to loadUrl before the tabs exist is remembered and applied once
 * they are built.
 */
package com.pelsavan.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.NineIndexEntity;
import com.dtk.lib_base.entity.SnapUpCategoryEntity;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.pelsavan.shoppingguide.adapter.CategoryPagerAdapter;
import com.pelsavan.shoppingguide.config.ApiCode;
import com.pelsavan.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.pelsavan.shoppingguide.page.index.nine.IndexNineView;
import com.pelsavan.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.pelsavan.shoppingguide.page.index.nine.NineGoodsListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The nine page's presenter: loads the page's data from the server (the navigation entries, each
 * opening the gather list of its tag, and the tabs, each a NineGoodsListFragment page under the
 * CustomTabLayout), refreshes the shown tab and shows the tab a url names.
 */
public class IndexNinePresenter {

    private final IndexNineView view;
    /**
     * Index i of tabs and of pages describes the same tab; both are filled once and shared with
     * the pager adapter.
     */
    private final List<SnapUpCategoryEntity> tabs = new ArrayList<>();
    private final List<NineGoodsListFragment> pages = new ArrayList<>();
    /**
     * The last tab id asked for, kept so that a request made before the first load can be applied
     * in show(); while null, no tab matches.
     */
    private String url;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /** Loads the page's data (70002 with the loading state); once the tabs stand, the shown tab loads again. */
    public void loadData(int code) {
        // Only 70002 shows the loading state; other codes keep the current content on screen while
        // the request runs.
        if (code == 70002) {
            view.showLoading();
        }
        ApiHelper.INSTANCE.getNineIndex(ParamsUtil.buildParams(new HashMap<String, String>(), view.getActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A failed status becomes an exception carrying the server's message, so it
                    // reaches the same error state as a network failure.
                    if (result.getStatus() != ApiCode.SUCCESS) {
                        view.showError(new IllegalStateException(result.getMsg()));
                    } else if (result.getData().getTabs().isEmpty()) {
                        view.showEmpty("暂无商品");
                    } else {
                        view.showContent();
                        show(result.getData());
                    }
                }, view::showError);
    }

    private void show(NineIndexEntity data) {
        BaseQuickAdapter<NineIndexEntity.Navigation, BaseViewHolder> navigation =
                new BaseQuickAdapter<NineIndexEntity.Navigation, BaseViewHolder>(R.layout.item_nine_navigation, data.getNavigations()) {
                    @Override
                    protected void convert(BaseViewHolder helper, NineIndexEntity.Navigation item) {
                        helper.setText(R.id.tv_nine_navigation, item.getTitle());
                        ((SuperDraweeView) helper.getView(R.id.img_nine_navigation)).setImageUrl(item.getIcon());
                    }
                };
        // Each entry opens the gather list with its title and tag; NineGatherPresenter sends that
        // tag as the keyword of its goods request.
        navigation.setOnItemClickListener((adapter, v, position) -> view.getActivity().startActivity(
                new Intent(view.getActivity(), NineGatherGoodsListActivity.class)
                        .putExtra("intent_title", navigation.getItem(position).getTitle())
                        .putExtra("intent_tag", navigation.getItem(position).getTag())));
        // Four navigation entries per row.
        view.getNavigationRecycler().setLayoutManager(new GridLayoutManager(view.getActivity(), 4));
        view.getNavigationRecycler().setAdapter(navigation);
        // Pages exist from an earlier load, so the tab list from that load stays and only the
        // shown tab reloads.
        if (!pages.isEmpty()) {
            refresh();
        } else {
            tabs.addAll(data.getTabs());
            for (SnapUpCategoryEntity tab : tabs) {
                // Each page gets its tab's id as cid and the page-wide price cap as maxPrice;
                // NineGatherPresenter copies both into its request.
                pages.add(NineGoodsListFragment.newInstance(tab.getId(), data.getMaxPrice()));
            }
            initViewPager();
            // Applies a tab id asked for before the tabs existed.
            loadUrl(url);
        }
        // Called after both the grid and the pages are in place, on first and later loads alike.
        view.onDataBound();
    }

    private void initViewPager() {
        ViewPager pager = view.getViewPager();
        pager.setAdapter(new CategoryPagerAdapter(view.getChildFragmentManager(), pages, tabs));
        view.getTabLayout().setViewPager(pager);
        // The float buttons belong to the list that last scrolled: a new tab starts without them.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndexNineNewFragment.getFloatBtnNumLayout().setVisibility(View.GONE);
                IndexNineNewFragment.getFloatBtnToTopLayout().setVisibility(View.GONE);
            }
        });
    }

    /** Shows the tab whose id the url is (kept until the tabs are loaded). */
    public void loadUrl(String url) {
        // Stored even when nothing matches yet, so that show() can apply it after the first load;
        // with no tabs the loop does nothing.
        this.url = url;
        for (int i = 0; i < tabs.size(); i++) {
            // Ids are compared in decimal string form, so tab id 12 matches the url "12"; if
            // several match, the last match is the one shown.
            if (String.valueOf(tabs.get(i).getId()).equals(url)) {
                view.getViewPager().setCurrentItem(i);
            }
        }
    }

    /** Loads the shown tab's goods again. */
    public void refresh() {
        if (!pages.isEmpty()) {
            // The current item indexes pages directly; onRefresh reloads page 1 with code 70001,
            // so the tab keeps its goods on screen while loading.
            pages.get(view.getViewPager().getCurrentItem()).onRefresh();
        }
    }
}
