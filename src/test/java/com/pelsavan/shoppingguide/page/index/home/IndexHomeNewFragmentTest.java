/*
 * Tests the launcher's first tab under Robolectric, with StubServerRule serving the data behind
 * the categories, goods lists, search and sign-in. Each test calls open() first, which builds
 * IndexActivity, runs idle() and caches the home content frame. Every other helper reads the
 * cached launcher and home fields, so none of them works before open(). list() reaches a page's
 * goods RecyclerView through the pager adapter's fragment. titles() reads the adapter's data
 * instead of the bound rows, so goods that are not laid out still count. Screens the home page
 * starts are checked through Robolectric's record of started intents.
 */
package com.pelsavan.shoppingguide.page.index.home;

import static com.pelsavan.shoppingguide.StubServerRule.idle;
import static com.pelsavan.shoppingguide.StubServerRule.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app698258.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.pelsavan.shoppingguide.StubServerRule;
import com.pelsavan.shoppingguide.account.UserManager;
import com.pelsavan.shoppingguide.page.detail.GoodsDetailActivity;
import com.pelsavan.shoppingguide.page.index.IndexActivity;
import com.pelsavan.shoppingguide.page.personal.login.LoginActivity;
import com.pelsavan.shoppingguide.page.personal.msg.MessageActivity;
import com.pelsavan.shoppingguide.page.point.SignInActivity;
import com.pelsavan.shoppingguide.page.search.SearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The launcher's home tab (first), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {

    /**
     * JUnit makes a new test instance, and so a new rule, for every test method.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Null until open() runs; the later lifecycle calls and newIntent() go through this
     * controller.
     */
    private ActivityController<IndexActivity> launcher;
    private View home;

    private void open() {
        // setup() takes the activity through create, start, resume and visible before any view is
        // looked up.
        launcher = Robolectric.buildActivity(IndexActivity.class).setup();
        idle();
        // Cached once; the tests below only find views inside this frame or on the launcher
        // itself.
        home = launcher.get().findViewById(R.id.frame_index_content);
    }

    private ViewPager pager() {
        return (ViewPager) home.findViewById(R.id.index_home_view_pager);
    }

    private RecyclerView list(int page) {
        idle();
        // Relies on getItem(page) returning the fragment the pager already shows; a new,
        // unattached fragment has a null getView() and this line would throw NullPointerException.
        return (RecyclerView) ((FragmentPagerAdapter) pager().getAdapter()).getItem(page).getView().findViewById(R.id.swipe_target);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // The adapter is used raw, and each item is cast to NormGoodsBean, so an adapter holding
        // other item types fails with ClassCastException.
        for (Object goods : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            titles.add(((NormGoodsBean) goods).getTitle());
        }
        return titles;
    }

    private void click(int id) {
        // Searches only the home frame, so ids outside it, such as the bottom tabs, are looked up
        // directly on the launcher.
        home.findViewById(id).performClick();
        idle();
    }

    private Intent nextStarted() {
        // Robolectric removes the intent it returns, so a second call yields the next start, or
        // null when nothing else was started.
        return shadowOf(launcher.get()).getNextStartedActivity();
    }

    private void back() {
        // Both key events are needed because Activity calls onBackPressed from the key-up of a
        // tracked back press; a lone ACTION_UP does nothing.
        launcher.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the pop-up's animation
    }

    @Test
    public void showsTheCategoriesAsTabsAndTheFirstCategorysGoods() {
        open();
        // The tab strip's first child is the row that holds one TextView per category, in the
        // pager's order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.index_home_custom_tab)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("精选", "服饰", "家居", "食品"), titles);
        assertEquals(10, titles(list(0)).size());
        assertEquals("纯棉短袖T恤 男女同款", titles(list(0)).get(0));
        // Clicking tabs 1, 2 and 3 in turn makes the pager create each of those pages before page
        // 3 is read.
        for (int tab = 1; tab <= 3; tab++) {
            tabs.getChildAt(tab).performClick();
        }
        assertEquals(Arrays.asList("坚果礼盒 混合装", "手撕面包 整箱", "每日坚果 30包"), titles(list(3)));
        tabs.getChildAt(0).performClick(); // back to a page two or more away
        // Page 0 must still list its goods after the pager has been three pages away.
        assertEquals("纯棉短袖T恤 男女同款", titles(list(0)).get(0));
        assertTrue(home.findViewById(R.id.image_float_index_ad).isShown());
        click(R.id.linear_float_close);
        assertFalse(home.findViewById(R.id.image_float_index_ad).isShown());
    }

    @Test
    public void aCategoryPickedInThePopUpOrByAnIntentShowsAndBackClosesThePopUpFirst() {
        open();
        click(R.id.linear_index_home_category_pick_open);
        View pop = home.findViewById(R.id.index_home_category_pop_base);
        assertTrue(pop.isShown());
        GridView grid = (GridView) home.findViewById(R.id.index_home_grid_pop_category);
        // The view argument is null; position 2 and id 2 pick the grid's third category.
        grid.performItemClick(null, 2, 2);
        assertEquals(2, pager().getCurrentItem());
        assertEquals("加厚保温杯 500ml", titles(list(2)).get(0));
        // The pop-up is still shown until its closing animation has had time to run.
        settle();
        assertFalse(pop.isShown());

        IntentDataBean bean = new IntentDataBean();
        // Type 6 with url "3" goes to the launcher through onNewIntent, and the pager must move to
        // index 3.
        bean.setType(6);
        bean.setUrl("3");
        launcher.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals(3, pager().getCurrentItem());

        click(R.id.linear_index_home_category_pick_open);
        // The first back press only closes the reopened pop-up; the second one finishes the
        // launcher.
        back();
        assertFalse(pop.isShown());
        assertFalse(launcher.get().isFinishing());
        back();
        assertTrue(launcher.get().isFinishing());
    }

    @Test
    public void theOrderBarReordersTheGoodsAndTheListsEndLoadsMore() {
        open();
        RecyclerView list = list(0);
        // The order bar lies outside the RecyclerView, so the lookup climbs three parents, to the
        // page's container, before searching.
        ViewGroup order = (ViewGroup) ((View) list.getParent().getParent().getParent()).findViewById(R.id.order_view_today_category);
        order.getChildAt(2).performClick(); // 价格
        assertEquals("门后挂钩 6只", titles(list(0)).get(0));
        // Index 10 lies just past the ten goods first loaded, so the list reaches its end and
        // loads the next page, bringing the count to 20.
        list.scrollToPosition(10);
        idle();
        idle();
        assertEquals(20, titles(list).size());
        assertEquals("弹力牛仔裤", titles(list).get(19));
    }

    @Test
    public void messageAndSignInAskForLoginFirstAndCheckingInShowsTheSignedBadge() {
        open();
        click(R.id.linear_index_home_msg_base);
        // Without a login, both the message entry and the sign-in entry start LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.relative_index_home_sign_base);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After this login the same two clicks start their own screens.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "13800000000");
        click(R.id.linear_index_home_msg_base);
        assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.relative_index_home_sign_base);
        // SignInActivity is built from the intent the home page started, so it gets that intent's
        // extras.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, nextStarted()).setup().get();
        idle();
        View screen = signIn.getWindow().getDecorView();
        assertTrue(showsText(screen, "今日未签到"));
        signIn.findViewById(R.id.tv_sign_in).performClick();
        idle();
        assertTrue(showsText(screen, "已连续签到1天"));

        // The home badge is still the not-signed one until the launcher runs through its lifecycle
        // again.
        assertTrue(home.findViewById(R.id.linear_index_home_not_sign_base).isShown());
        // Pausing, stopping and resuming the launcher makes its home page show the signed badge
        // and the message dot checked below.
        launcher.pause().stop().restart().start().resume();
        idle();
        assertTrue(home.findViewById(R.id.linear_index_home_sign_base).isShown());
        assertFalse(home.findViewById(R.id.linear_index_home_not_sign_base).isShown());
        assertTrue(home.findViewById(R.id.v_index_home_msg_point).isShown());
        ViewGroup tabs = (ViewGroup) launcher.get().findViewById(R.id.linear_index_tabs);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick(); // 我的
        idle();
        assertTrue(showsText(home, "已连续签到1天"));
    }

    @Test
    public void searchListsTheGoodsThatMatchAndOpensOne() {
        open();
        click(R.id.linear_index_home_search_base);
        // The search screen is built from the started intent; its keyword field is already filled
        // from that intent or from the stub.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
        idle();
        EditText keyword = (EditText) search.findViewById(R.id.et_search_keyword);
        assertEquals("保温杯", keyword.getText().toString());
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_search_goods);
        assertEquals(Arrays.asList("加厚保温杯 500ml"), titles(list));
        keyword.setText("收纳");
        search.findViewById(R.id.tv_search).performClick();
        idle();
        assertEquals(Arrays.asList("厨房收纳置物架", "真空保鲜收纳袋", "桌面收纳盒"), titles(list));
        // The detail screen is started from the search activity, so its shadow, not the
        // launcher's, records the intent.
        list.getChildAt(0).performClick();
        assertEquals(GoodsDetailActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
