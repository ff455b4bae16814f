/*
 * Shows the things categories as swipeable pages. The first time the tab is visible it requests
 * the categories, and on success it builds a pager adapter that gives each parent category a
 * ThingPickFragment and a tab titled with its name. A failed or rejected request leaves the pager
 * without an adapter, so the next showing of the tab, or the retry button, loads again. Pending
 * requests are kept in one CompositeDisposable that is cleared with the view.
 */
package com.pelsavan.shoppingguide.page.index.things;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_base.utils.StatusBarHelper;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.pelsavan.shoppingguide.config.ApiCode;
import com.pelsavan.shoppingguide.config.prefs.IntroPrefs;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher's things tab (好物): the things categories from the server, one ThingPickFragment
 * per parent category in a pager under a row of the parents' names, loaded the first time the tab
 * is shown. While the intro has not been shown, showing the tab opens ThingsIntroActivity.
 */
public class IndexThingsFragment extends BaseChildFragment {

    /**
     * Cleared rather than disposed in onDestroyView, so a recreated view can still add new
     * requests to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private LoadStatusView statusView;
    private ViewPager pager;

    /**
     * There is no presenter: load makes the request directly.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_things, container, false);
    }

    @Override
    protected void initView() {
        StatusBarHelper.setTitleBarPadding(activity, rootView.findViewById(R.id.things_top_base), true);
        statusView = rootView.findViewById(R.id.load_status_view);
        statusView.setRetryClickListener(v -> load());
        pager = rootView.findViewById(R.id.things_viewpager);
        // Called here as well as when the tab becomes visible, and only after the views are found,
        // because lazyLoad reads pager.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // A hidden tab neither opens the intro nor loads; it waits for the next call.
        if (!isUserVisible) {
            return;
        }
        // Checked on every showing, so the intro opens each time until the preference says it was
        // shown.
        if (!IntroPrefs.isIntroShown()) {
            startActivity(ThingsIntroActivity.createIntent(activity));
        }
        // The adapter is set only on success, so a null adapter means nothing has loaded yet;
        // after a success, showing the tab again does nothing.
        if (pager.getAdapter() == null) {
            load();
        }
    }

    private void load() {
        statusView.showLoading();
        disposables.add(ApiHelper.INSTANCE.getThingsCategories(ParamsUtil.buildParams(new HashMap<>(), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A reply with a non-success status shows the same error view as a failed
                    // request.
                    if (result.getStatus() != ApiCode.SUCCESS) {
                        statusView.showError();
                        return;
                    }
                    List<ThingsCategoryBean.CategoriesBean> parents = result.getData().getCategories();
                    // The adapter keeps this list for good. Pages are made lazily by getItem under
                    // the child fragment manager, so this fragment owns them.
                    pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                        @Override
                        public int getCount() {
                            return parents.size();
                        }

                        @Override
                        public Fragment getItem(int position) {
                            return ThingPickFragment.newInstance(parents.get(position).getId(), parents.get(position).getChild());
                        }

                        @Override
                        public CharSequence getPageTitle(int position) {
                            return parents.get(position).getName();
                        }
                    });
                    ((CustomTabLayout) rootView.findViewById(R.id.things_tab)).setViewPager(pager);
                    // Content shows only after the tabs are bound to the filled pager.
                    statusView.showContent();
                }, e -> statusView.showError()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
