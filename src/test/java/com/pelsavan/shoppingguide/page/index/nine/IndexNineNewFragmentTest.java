/*
 * Switches the launcher to its second tab and checks that page: navigation entries, tab titles,
 * each tab's goods, pull-to-refresh, static float views, the gather list and the retry after a
 * failed load. open() must run first; it clicks the tab and caches the page's view in nine, which
 * every other helper and test reads. titles(tab) selects a pager tab and reads the goods from that
 * tab's adapter data. Some tests change the stub's JSON in place, so only requests made after the
 * change return the new values.
 */
package com.pelsavan.shoppingguide.page.index.nine;

import static com.pelsavan.shoppingguide.StubServerRule.idle;
import static com.pelsavan.shoppingguide.StubServerRule.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.google.gson.JsonElement;
import com.pelsavan.shoppingguide.StubServerRule;
import com.pelsavan.shoppingguide.page.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The launcher's nine tab (second) and its gather lists, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    @Rule
    public final StubServerRule stub = new StubServerRule();

    private ActivityController<IndexActivity> launcher;
    private View nine;

    private void open() {
        launcher = Robolectric.buildActivity(IndexActivity.class).setup();
        idle();
        ((ViewGroup) launcher.get().findViewById(R.id.linear_index_tabs)).getChildAt(1).performClick(); // 九块九
        idle();
        // Takes the content frame's child at index 1 as the nine page, so this assumes the frame
        // holds the tab views in tab order.
        nine = ((ViewGroup) launcher.get().findViewById(R.id.frame_index_content)).getChildAt(1);
    }

    private List<String> titles(int tab) {
        ViewPager pager = (ViewPager) nine.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        idle();
        // Here the page fragment's root view is itself the RecyclerView, so no swipe_target lookup
        // is done.
        return titles((RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView());
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object goods : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            titles.add(((NormGoodsBean) goods).getTitle());
        }
        return titles;
    }

    /** Pulls the page down by 300 pixels: a refresh starts if the layout lets it. */
    private static boolean pullRefreshes(SwipeToLoadLayout swipe) {
        // Down at y 100, moves to 200 and 400, then up at 400: a 300-pixel drag, with x held at
        // 100.
        for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_UP, 400}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, event[0], 100, event[1], 0));
        }
        // Reads the state right after ACTION_UP, before any idle(), so a refresh still in progress
        // returns true.
        return swipe.isRefreshing();
    }

    @Test
    public void showsTheNavigationTheTabsAndEachTabsGoodsAndRefreshesOnlyWithTheAppBarOpen() {
        open();
        for (String text : new String[]{"收纳好物", "运动专区", "坚果零食", "防晒必备", "全部", "服饰", "家居", "食品"}) {
            // The text is the failure message, so a failed run names the entry that is missing.
            assertTrue(text, showsText(nine, text));
        }
        assertEquals(Arrays.asList("防晒冰丝袖套", "厨房收纳置物架", "手撕面包 整箱", "硅胶防滑衣架 20只", "真空保鲜收纳袋", "纯色棒球帽",
                "不锈钢沥水篮", "门后挂钩 6只", "桌面收纳盒"), titles(0));
        assertEquals(Arrays.asList("防晒冰丝袖套", "纯色棒球帽"), titles(1));

        // Edits the fourth goods entry in the stub's data; tab 1 shows the new title only after a
        // reload, so the refresh below causes it.
        stub.server.data.getAsJsonArray("goods").get(3).getAsJsonObject().addProperty("title", "冰袖 两双装");
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) nine.findViewById(R.id.swipeToLoadLayout);
        assertTrue(pullRefreshes(swipe));
        assertEquals("冰袖 两双装", titles(1).get(0));
        // titles(1) ran idle(), so by this point the refresh has ended.
        assertFalse(swipe.isRefreshing());
        ((AppBarLayout) nine.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        idle();
        assertFalse(pullRefreshes(swipe));
    }

    @Test
    public void theClosedLauncherLeavesNoViewOfTheNinePageBehind() {
        open();
        // Static accessors on IndexNineNewFragment: attached while the page is shown, and both
        // must be null once the launcher is destroyed.
        assertTrue(IndexNineNewFragment.getFloatBtnContainer().isAttachedToWindow());
        launcher.pause().stop().destroy();
        assertNull(IndexNineNewFragment.getFloatBtnContainer());
        assertNull(IndexNineNewFragment.getFloatBtnToTopLayout());
    }

    @Test
    public void aNavigationEntryOpensTheGatherListOfItsTagAndBackClosesIt() {
        open();
        ((RecyclerView) nine.findViewById(R.id.recycler_nine_new_top_navigation)).getChildAt(1).performClick(); // 运动专区
        Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
        // Builds the gather screen from the intent the navigation entry started, so that screen
        // gets the tag it was sent.
        NineGatherGoodsListActivity gather = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
        idle();
        assertTrue(showsText(gather.getWindow().getDecorView(), "运动专区"));
        assertEquals(Arrays.asList("休闲运动短裤", "透气网面运动鞋", "速干运动T恤"), titles((RecyclerView) gather.findViewById(R.id.swipe_target)));
        gather.findViewById(R.id.linear_left_back).performClick();
        assertTrue(gather.isFinishing());
    }

    @Test
    public void aServerFailureShowsTheErrorStateAndRetryLoadsWithTheTabAnIntentNamed() {
        // Removes the "nine" member and keeps its value, so the page load fails until the data is
        // added back below.
        JsonElement data = stub.server.data.remove("nine");
        open();
        assertTrue(showsText(nine, "加载失败"));
        assertFalse(showsText(nine, "全部"));
        // Url "3" is sent while the page shows its error, so retry must open tab 3 rather than tab
        // 0.
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("3");
        launcher.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        stub.server.data.add("nine", data);
        ((ViewGroup) ((ViewGroup) nine.findViewById(R.id.load_status_view)).getChildAt(0)).getChildAt(3).performClick(); // 重新加载
        idle();
        assertTrue(showsText(nine, "全部"));
        // After retry the pager is on the tab the earlier intent named, and that tab lists its
        // goods.
        assertEquals(3, ((ViewPager) nine.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(Arrays.asList("手撕面包 整箱"), titles(3));
    }
}
