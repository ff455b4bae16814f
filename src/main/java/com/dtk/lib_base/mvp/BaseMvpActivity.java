package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity base of the MVP pages: inflates getLayoutId(), binds the views, builds the presenter,
 * then calls initData().
 */
public abstract class BaseMvpActivity extends AppCompatActivity {

    protected PagePresenter presenter;

    protected abstract PagePresenter createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes after setContentView so the views exist. The presenter is built next, and
        // initData runs last with both ready.
        ButterKnife.bind(this);
        presenter = createPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
