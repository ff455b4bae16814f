package com.pelsavan.shoppingguide.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pages of a ViewPager. onCreateView builds the presenter (initPresenter) and lets the
 * page inflate rootView (createRootView); once the page's own onCreateView has bound its views,
 * initView() runs. isVisible follows the pager's hint; once the page is attached, each change
 * calls onVisible() (which marks the page entered and calls lazyLoad()) or onInvisible().
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean isPageEntered;

    public abstract void initPresenter();

    protected abstract void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();

    protected void onVisible() {
        // Set before lazyLoad, so the load already sees the page as entered.
        isPageEntered = true;
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /** An intent handed on to this page by its host. */
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here. Until then a visibility change only updates isVisible.
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        createRootView(inflater, container, savedInstanceState);
        // createRootView must set rootView. If it stays null, the page has no view and initView
        // never runs.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hint may have been set before the view existed, so it is read again here.
        isVisible = getUserVisibleHint();
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // A hint given before attach runs neither onVisible nor lazyLoad. The page loads only on a
        // later change.
        if (mActivity == null) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }
}
