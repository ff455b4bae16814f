/*
 * Builds a three-tab pager of AllFansFragment pages, one each for all, direct and indirect fans.
 * The back button closes the screen, and a TabLayout is bound to the pager.
 */
package com.pelsavan.shoppingguide.page.personal.fans;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.pelsavan.shoppingguide.page.personal.fans.adapter.FansTabPagerAdapter;
import com.pelsavan.shoppingguide.page.personal.fans.fragment.AllFansFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The signed-in user's fans: tabs of all, direct and indirect fans.
 */
public class FansActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        ((TextView) findViewById(R.id.tv_title)).setText("我的粉丝");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // With three pages, a limit of two keeps every page alive from any tab, so switching tabs
        // does not rebuild the lists.
        viewPager.setOffscreenPageLimit(2);
        // Tab order follows this list: all, direct, then indirect. The TabLayout takes its titles
        // from the adapter.
        viewPager.setAdapter(new FansTabPagerAdapter(getSupportFragmentManager(), new ArrayList<BaseMvpFragment>(Arrays.asList(
                AllFansFragment.newInstance(AllFansFragment.TYPE_ALL),
                AllFansFragment.newInstance(AllFansFragment.TYPE_DIRECT),
                AllFansFragment.newInstance(AllFansFragment.TYPE_INDIRECT)))));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
