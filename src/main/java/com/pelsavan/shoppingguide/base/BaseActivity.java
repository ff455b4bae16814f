package com.pelsavan.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.pelsavan.shoppingguide.util.stat.page.PageStatistics;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of plain screens, the click listener of their views: onCreate reads the intent (mIntent,
 * parseIntent), inflates getLayoutId(), binds the views, builds the presenter (initPresenter), sets
 * the views up (initViews) and loads (loadInitialData). Requests kept in disposables end with the
 * screen; a shown screen is counted under its class name and pageTag.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Appended to the class name for page counting. It is empty by default, so a screen is counted
     * by class name alone.
     */
    protected String pageTag = "";
    protected Intent mIntent;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public abstract void initPresenter();

    protected abstract void parseIntent();

    protected abstract void loadInitialData();

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntent = getIntent();
        // Runs before the layout is inflated, so parseIntent must not touch views.
        parseIntent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The presenter is built after binding and before initViews, which may use it.
        initPresenter();
        initViews(savedInstanceState);
        loadInitialData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStatistics.trackPage(this, getClass().getSimpleName() + pageTag);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are disposed before the views are unbound, so none lands on an unbound
        // view.
        disposables.clear();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
