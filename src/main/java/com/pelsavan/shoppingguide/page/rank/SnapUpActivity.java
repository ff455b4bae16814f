/*
 * Builds the snap-up ranking screen. It requests the categories, then fills a pager with one
 * SnapUpListFragment per category and binds the tabs to it. The float buttons live in this
 * activity's layout and are reached through the public getters. Changing tabs hides the position
 * and back-to-top buttons and shows share. A non-success reply or a failed request only shows a
 * toast and leaves the pager empty.
 */
package com.pelsavan.shoppingguide.page.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.SnapUpCategoryEntity;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.util.ParamsUtil;
import com.pelsavan.shoppingguide.adapter.CategoryPagerAdapter;
import com.pelsavan.shoppingguide.config.ApiCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The snap-up ranking: a tab per category from the server, each a SnapUpListFragment; opened for
 * a goods (EXTRA_GOODS_ID), the lists scroll to it. Holds the lists' float buttons: the position,
 * back to top and share.
 */
public class SnapUpActivity extends AppCompatActivity {

    public static final String EXTRA_GOODS_ID = "goodsId";

    /**
     * Set in onCreate, so it is non-null by the time onDestroy disposes it.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_up);
        ((TextView) findViewById(R.id.tv_title)).setText("疯抢榜");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // Share offers the fixed text 疯抢榜 through the system chooser.
        getFloatShare().setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "疯抢榜"), null)));
        request = ApiHelper.INSTANCE.getSnapUpCategories(ParamsUtil.buildParams(new HashMap<String, String>(), this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getStatus() == ApiCode.SUCCESS) {
                        showCategories(result.getData());
                    } else {
                        Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onDestroy() {
        request.dispose();
        super.onDestroy();
    }

    private void showCategories(List<SnapUpCategoryEntity> categories) {
        List<Fragment> pages = new ArrayList<>();
        for (SnapUpCategoryEntity category : categories) {
            // pages.size() before the add is the page's position: 0 for the first category, 1 for
            // the next. The goods id is null when the screen was not opened for a goods.
            pages.add(SnapUpListFragment.newInstance(category.getId(), category.getName(), pages.size(), "",
                    getIntent().getStringExtra(EXTRA_GOODS_ID)));
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Keeps every category page alive, so a list keeps its scroll when its tab is left; five
        // categories give a limit of five.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), pages, categories));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // The buttons belong to the list that last scrolled: a new tab starts without them.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getFloatNumLayout().setVisibility(View.GONE);
                getFloatToTop().setVisibility(View.GONE);
                getFloatShare().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * These getters look the view up again on every call rather than caching it.
     */
    public View getFloatNumLayout() {
        return findViewById(R.id.linear_float_btn_num);
    }

    public TextView getFloatCurrentNum() {
        return (TextView) findViewById(R.id.tv_float_btn_num_current);
    }

    public TextView getFloatTotalNum() {
        return (TextView) findViewById(R.id.tv_float_btn_num_total);
    }

    public View getFloatToTop() {
        return findViewById(R.id.linear_float_btn_to_top);
    }

    public View getFloatShare() {
        return findViewById(R.id.tv_float_btn_share);
    }
}
