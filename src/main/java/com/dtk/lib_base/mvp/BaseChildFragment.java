package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the launcher's tab pages. onCreateView builds the presenter (initPresenter), lets the
 * page inflate rootView (inflateView), binds it and returns it; once the page's own onCreateView
 * has returned, initView() and initData() run. The page is visible while it is neither hidden (the
 * launcher's show/hide) nor hinted away (a ViewPager); each change sets isUserVisible and calls
 * onVisible() (which calls lazyLoad()) or onInvisible(). The launcher hands the shown page its
 * keys (onKey: true when consumed) and new intents (handleIntent).
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Set only in onCreateView, so it is null before the view is made.
     */
    protected Activity activity;
    protected View rootView;
    /**
     * Never set here. Subclasses set it once their views can take data.
     */
    protected boolean isPrepared;
    protected boolean isUserVisible;

    public abstract void initPresenter();

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected void initData() {
    }

    public void initListener() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    public void handleIntent(Intent intent) {
    }

    /**
     * Return true to consume the key, so the launcher does not handle it further.
     */
    public boolean onKey(int keyCode, KeyEvent event) {
        return false;
    }

    public void onResumeFragment() {
    }

    public void onPauseFragment() {
    }

    public void onStopFragment() {
    }

    public void onFragmentDestroy() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The presenter comes first, so inflateView can already use it.
        initPresenter();
        // inflateView must assign rootView. ButterKnife binds it and it is returned as the page's
        // view.
        inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Computed here because a ViewPager may set the hint before the view exists. Only a page
        // both unhidden and hinted visible counts as visible.
        isUserVisible = !isHidden() && getUserVisibleHint();
        // initView runs before initData, so the data finds the views ready.
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibilityChanged(!hidden);
    }

    /**
     * isUserVisible takes the value of the one signal that changed, without combining it with the
     * other.
     */
    private void visibilityChanged(boolean visible) {
        isUserVisible = visible;
        if (visible) {
            // This can run before onCreateView, so lazyLoad overrides must check isPrepared before
            // touching views.
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopFragment();
    }

    @Override
    public void onDestroy() {
        // Each hook runs after the framework's own callback has finished.
        super.onDestroy();
        onFragmentDestroy();
    }
}
