/*
 * Loads the home data on an io thread and handles it on the main thread in show(), which sets the
 * search word, message dot, float ad and sign badge on every successful load. It builds the
 * category pages only on the first successful load. The pager adapter made in initViewPager holds
 * the categories and pages lists themselves, so show() fills those same lists and then notifies
 * that adapter. initViewPager must therefore run before a successful load reaches show().
 * onViewVisible and onViewInvisible keep AppConfig's current id in step with the shown page, and
 * stopLoading drops any pending request.
 */
package com.pelsavan.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.IndexHomeEntity;
import com.dtk.lib_base.entity.SnapUpCategoryEntity;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.pelsavan.shoppingguide.adapter.CategoryPagerAdapter;
import com.pelsavan.shoppingguide.common.config.AppConfig;
import com.pelsavan.shoppingguide.config.ApiCode;
import com.pelsavan.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.pelsavan.shoppingguide.page.index.home.IndexHomeView;
import com.pelsavan.shoppingguide.page.search.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The home page's presenter: loads the home data from the server (the categories, each a
 * HomeCategoryNewFragment page under the tabs and an item of the pop-up grid; the recommended
 * search word; the message dot; the float ad; today's sign state) and opens what the page asks for.
 */
public class IndexHomePresenter {

    /**
     * The page this presenter fills; every widget is fetched from it at each use rather than kept
     * here.
     */
    private final IndexHomeView view;
    /**
     * Holds the pending home request so that stopLoading can dispose of it; clear() leaves the
     * container usable, so later loads can still be added.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * The same list object is held by the pager adapter, so it is filled in place and never
     * replaced; index i here matches index i of pages.
     */
    private final List<SnapUpCategoryEntity> categories = new ArrayList<>();
    /**
     * Held by the pager adapter too; getPageFragment indexes it by pager position.
     */
    private final List<HomeCategoryNewFragment> pages = new ArrayList<>();
    /**
     * Today's sign state from the last successful load; false until one arrives, so refreshState
     * shows the not-signed badge before then.
     */
    private boolean signed;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /**
     * The params start from an empty map, and ParamsUtil adds what it needs for the host activity;
     * results are observed on the main thread because they touch widgets.
     */
    public void loadHomeData() {
        requests.add(ApiHelper.INSTANCE.getIndexHome(ParamsUtil.buildParams(new HashMap<String, String>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a SUCCESS status is shown; any other status toasts the server's message
                    // and leaves the page as it was, and a thrown error is only logged.
                    if (result.getStatus() == ApiCode.SUCCESS) {
                        show(result.getData());
                    } else {
                        Toast.makeText(view.getHostActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> LogUtil.print("home data failed: " + e)));
    }

    /**
     * Disposes of the pending request so its callbacks no longer reach the page; loadHomeData may
     * be called again afterwards.
     */
    public void stopLoading() {
        requests.clear();
    }

    private void show(IndexHomeEntity home) {
        view.getSearchRecommendText().setText(home.getSearchWord());
        view.getMsgPoint().setVisibility(home.isUnreadMsg() ? View.VISIBLE : View.GONE);
        view.getFloatImage().setImageUrl(home.getFloatAd());
        // refreshState reads this field, so it is set before the call below.
        signed = home.isSigned();
        refreshState();
        // The pages are made once; later loads refresh the rest.
        if (pages.isEmpty()) {
            // Both lists were empty, so afterwards they line up index for index; pages.size()
            // before each add gives the positions 0, 1, 2 and so on in category order.
            categories.addAll(home.getCategories());
            for (SnapUpCategoryEntity category : categories) {
                pages.add(HomeCategoryNewFragment.newInstance(category.getName(), category.getId(), pages.size(), "首页"));
            }
            // A limit equal to the page count keeps every category page alive; with 8 categories
            // the limit is 8, so switching tabs does not recreate them.
            view.getViewPager().setOffscreenPageLimit(pages.size());
            // The adapter holds these same lists, so notifying it is enough to show the new pages;
            // the tab layout is then told to redraw.
            view.getViewPager().getAdapter().notifyDataSetChanged();
            view.getTabLayout().notifyDataSetChanged();
            // The pager's current item was set before any category existed, so AppConfig's id is
            // set here once they do.
            onViewVisible();
        }
    }

    public void initTabs() {
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    public void initViewPager() {
        ViewPager pager = view.getViewPager();
        // The child fragment manager ties the pages to the home fragment rather than to the
        // activity.
        pager.setAdapter(new CategoryPagerAdapter(view.getFragment().getChildFragmentManager(), pages, categories));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each tab change points AppConfig's current id at that tab's category.
                onViewVisible();
            }
        });
    }

    /** The float ad's close button hides it. */
    public void initFloatView() {
        view.getFloatClose().setOnClickListener(v -> {
            view.getFloatClose().setVisibility(View.GONE);
            view.getFloatImage().setVisibility(View.GONE);
        });
    }

    /** Shows the signed or the not-signed badge. */
    public void refreshState() {
        view.getSignedBase().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    public void onViewVisible() {
        // Falls back to -1 when the index has no category; before the first load, categories is
        // empty and item 0 gives -1.
        int current = view.getViewPager().getCurrentItem();
        AppConfig.setCurrentId(current < categories.size() ? String.valueOf(categories.get(current).getId()) : "-1");
    }

    public void onViewInvisible() {
        AppConfig.setCurrentId("-1");
    }

    /** Shows the page of the category with this id. */
    public void openCategory(String id) {
        // Ids are compared in decimal string form, so a category with id 12 matches "12"; an id
        // that matches no category leaves the pager where it is.
        for (int i = 0; i < categories.size(); i++) {
            if (String.valueOf(categories.get(i).getId()).equals(id)) {
                view.getViewPager().setCurrentItem(i);
            }
        }
    }

    public HomeCategoryNewFragment getPageFragment(int position) {
        // Positions follow the category order; a position of pages.size() or more throws
        // IndexOutOfBoundsException.
        return pages.get(position);
    }

    /** The pop-up grid lists the categories, in the pages' order. */
    public void initCategoryGrid() {
        // Built from categories at call time, so a call before the first successful load gives an
        // empty grid; show() does not rebuild it.
        List<String> names = new ArrayList<>();
        for (SnapUpCategoryEntity category : categories) {
            names.add(category.getName());
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_home_pop_category, names));
    }

    /** Opens the search screen for the recommended word. */
    public void openSearch() {
        // The keyword is the text currently shown: the server's search word after a load, or
        // whatever the view held before one.
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class)
                .putExtra(SearchActivity.EXTRA_KEYWORD, view.getSearchRecommendText().getText().toString()));
    }
}
