package com.pelsavan.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.pelsavan.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.pelsavan.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.pelsavan.shoppingguide.page.index.personal.IndexPersonalCenterFragment;
import com.pelsavan.shoppingguide.page.index.things.IndexThingsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a bottom row of tabs, one page shown at a time (show/hide; a page is added the
 * first time it is shown). The shown page gets the keys first (onKey true: consumed) and new
 * intents (handleIntent). The home page loads while it is shown (startPresenter) and stops when
 * hidden (stopPresenter); it loads anew when the launcher comes back into view. The pages are drawn
 * under a translucent status bar: each pads its top bar by the status bar's height.
 */
public class IndexActivity extends AppCompatActivity {

    private final List<BaseChildFragment> pages = new ArrayList<>();
    private BaseChildFragment shown;
    private IndexHomeNewFragment home;
    private LinearLayout tabRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout, so pages draw under the status bar; each page pads its own top
        // bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_index);
        tabRow = (LinearLayout) findViewById(R.id.linear_index_tabs);
        // The tabs in the row's order: 首页, 九块九, 好物, 我的.
        home = IndexHomeNewFragment.newInstance("home");
        addTab("首页", home);
        addTab("九块九", IndexNineNewFragment.newInstance("nine"));
        addTab("好物", new IndexThingsFragment());
        addTab("我的", IndexPersonalCenterFragment.newInstance("personal"));
        showTab(0);
    }

    private void addTab(String title, BaseChildFragment page) {
        // The index is taken before adding, so tab i shows pages.get(i). Tabs must therefore be
        // added in the row's order.
        int index = pages.size();
        pages.add(page);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> showTab(index));
        tabRow.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    private void showTab(int index) {
        BaseChildFragment page = pages.get(index);
        // Home stops only when it is left for another tab and starts only when entered from one.
        // The first showTab(0) starts nothing because shown is still null.
        if (shown == home && page != home) {
            home.stopPresenter();
        } else if (page == home && shown != null && shown != home) {
            home.startPresenter();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
        }
        // A page is added once and afterwards only shown or hidden, so its state survives tab
        // switches.
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.frame_index_content, page);
        }
        // commitNow, so isAdded is already true at the next switch and a quick second tap cannot
        // add the page twice.
        transaction.commitNow();
        shown = page;
        // The selected tab gets the first color and the rest get the second.
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            ((TextView) tabRow.getChildAt(i)).setTextColor(i == index ? 0xFFFE3738 : 0xFF666666);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen, home loads again only if it is the shown tab.
        if (shown == home) {
            home.startPresenter();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // shown is set in onCreate, so it is never null here. A page returning true consumes the
        // key.
        return shown.onKey(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shown.handleIntent(intent);
    }
}
